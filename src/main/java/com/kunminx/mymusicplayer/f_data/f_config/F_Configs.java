/*
 * Works out download paths from the app's cache directory once, when the class is first loaded.
 */
package com.kunminx.mymusicplayer.f_data.f_config;

import com.kunminx.architecture.utils.Utils;

public abstract class F_Configs {

    public static String CACHE_PATH = Utils.getApp().getCacheDir().getAbsolutePath();
    /**
     * Built from CACHE_PATH at load time with a trailing slash, so file names can be appended
     * directly; reassigning CACHE_PATH later leaves this value unchanged.
     */
    public static String MUSIC_DOWNLOAD_PATH = CACHE_PATH + "/";
}
