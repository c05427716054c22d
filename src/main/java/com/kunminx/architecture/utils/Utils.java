/*
 * Stores the Application passed to init in a static field; getApp returns null until init has run.
 */
package com.kunminx.architecture.utils;

import android.app.Application;

/**
 * Holds the application set by init, for code that has no context of its own.
 */
public final class Utils {

    public static Application sApplication;

    public static void init(Application app) {
        sApplication = app;
    }

    public static Application getApp() {
        return sApplication;
    }
}
