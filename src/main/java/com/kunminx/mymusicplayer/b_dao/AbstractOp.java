/*
 * Base for preference operation groups that holds the SharedPreferences and editor handed in by
 * the caller, so subclasses read and write through the owner's objects.
 */
package com.kunminx.mymusicplayer.b_dao;

import android.content.SharedPreferences;

public abstract class AbstractOp {

    public SharedPreferences mSettings;
    public SharedPreferences.Editor mEditor;


    ///////////////////////////////////////////////////////////////////////////
    // 构造函数
    ///////////////////////////////////////////////////////////////////////////

    public AbstractOp(SharedPreferences settings, SharedPreferences.Editor editor) {
        this.mSettings = settings;
        this.mEditor = editor;
    }
}
