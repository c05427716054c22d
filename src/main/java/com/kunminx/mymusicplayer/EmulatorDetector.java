/*
 * Reports whether the device looks like an emulator by matching the Build fingerprint, model,
 * manufacturer, brand, device and product against fixed markers; any single match is enough.
 */
package com.kunminx.mymusicplayer;

import android.content.Context;
import android.os.Build;

/**
 * Judges from the device's Build values whether the app runs on an emulator.
 */
public class EmulatorDetector {

    public interface OnEmulatorDetectorListener {
        void onResult(boolean isEmulator);
    }

    /**
     * The context is not used; each call returns a new detector with no state.
     */
    public static EmulatorDetector with(Context context) {
        return new EmulatorDetector();
    }

    /**
     * Answers at once, on the calling thread.
     */
    public void detectSimple(OnEmulatorDetectorListener listener) {
        listener.onResult(isEmulator());
    }

    public boolean isEmulator() {
        // BRAND and DEVICE must both start with generic; either one alone does not count.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || "sdk".equals(Build.PRODUCT);
    }
}
