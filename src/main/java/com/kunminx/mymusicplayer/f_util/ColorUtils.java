package com.kunminx.mymusicplayer.f_util;

import android.content.Context;

import com.free.music.downloader.erersd.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Returns a random six-digit hex colour string. getRandomColor reads the colors string-array
 * resource on every call and picks one entry with Random.nextInt, which throws if that array is
 * empty. The static colors list holds similar strings, some repeated, and this method does not
 * read it.
 */
public abstract class ColorUtils {
    public static List colors = new ArrayList(Arrays.asList("e3230e", "1e3264", "f59b23", "78909c"
            , "4c917e", "ff6436", "c49687", "f137a6", "d5a654",
            "d5a654", "d5a654", "6f6f6f", "1e3264", "f137a6",
            "509bf6", "b59bc8", "4100f5"));

    public static String getRandomColor(Context context) {
        List<String> colorList = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.colors)));
        return colorList.get(new Random().nextInt(colorList.size()));
    }

}
