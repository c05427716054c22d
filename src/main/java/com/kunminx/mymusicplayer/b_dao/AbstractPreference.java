/*
 * Opens a private SharedPreferences file named after the concrete subclass and keeps one editor
 * for every write, which save commits.
 */
package com.kunminx.mymusicplayer.b_dao;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class AbstractPreference {


    public SharedPreferences mSettings;
    public SharedPreferences.Editor mEditor;

    public AbstractPreference(Context context) {
        // For Preferences the file is lib_common_dddPreferences, so renaming a subclass points it
        // at a different file.
        mSettings = context.getApplicationContext()
            .getSharedPreferences("lib_common_ddd" + getClass().getSimpleName(),
                Context.MODE_PRIVATE);
        mEditor = mSettings.edit();
    }

    public void save() {
        // apply updates memory at once and writes to disk in the background, reporting no result.
        mEditor.apply();
    }

}
