/*
 * Gives a true result with probability 1/rangeBound.
 */
package com.kunminx.mymusicplayer.f_util;

import java.util.Random;

public abstract class F_ProbabilityGenerateUtil {
    public static boolean generateProbability(int rangeBound) {
        // 获取随机数对象
        Random random = new Random();
        // nextInt throws for a bound of zero or less. A bound of 4 yields 0 a quarter of the time,
        // and a bound of 1 always yields true.
        int i = random.nextInt(rangeBound);
        return i ==0;
    }
}
