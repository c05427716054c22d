/*
 * Shows toasts through one shared Toast, so a new message replaces the text of the previous one.
 * init must run before any show call so that sContext is set.
 */
package com.kunminx.mymusicplayer.f_util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public abstract class F_ToastUtils {
    public static Toast sToast;
    public static Context sContext;

    public static void init(Context context) {
        // 避免出现内存泄漏
        sContext = context.getApplicationContext();
    }

    /**
     * Must be called on a thread with a looper, normally the main thread.
     */
    public static void show(String text) {
        if (sToast == null) {
            sToast = Toast.makeText(sContext, text, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(text);
        }
        sToast.show();
    }
    /**
     * Posts the same reuse-or-create logic to the main looper, so it can be called from background
     * threads.
     */
    public static void showLooper(String text) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (sToast == null) {
                    sToast = Toast.makeText(sContext, text, Toast.LENGTH_SHORT);
                } else {
                    sToast.setText(text);
                }
                sToast.show();
            }
        });

    }
}
