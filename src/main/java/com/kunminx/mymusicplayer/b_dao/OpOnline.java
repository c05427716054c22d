/*
 * Preference operation group with no members beyond AbstractOp, built on the settings and editor
 * passed in.
 */
package com.kunminx.mymusicplayer.b_dao;

import android.content.SharedPreferences;

public class OpOnline extends AbstractOp {



    ///////////////////////////////////////////////////////////////////////////
    // 构造函数
    ///////////////////////////////////////////////////////////////////////////

    public OpOnline(SharedPreferences settings, SharedPreferences.Editor editor) {
        super(settings, editor);

    }


}
