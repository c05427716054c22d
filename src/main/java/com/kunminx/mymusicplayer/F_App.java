/*
 * Application class that runs one-time startup for the process and owns an app-wide
 * ViewModelStore, so view models obtained through getAppViewModelProvider outlive any single
 * activity and can be shared between activities. onCreate creates the store first, keeps the
 * application context in a static field, sets the WebView data directory, starts the ad SDK and
 * the emulator check, then initializes utilities and the player manager. Server configuration
 * lives in a static FreeMusic that the welcome screen replaces after its network fetch, and
 * getFreeMusic falls back to a default instance when none was set.
 */
package com.kunminx.mymusicplayer;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.kunminx.architecture.utils.Utils;
import com.kunminx.mymusicplayer.f_feedback.FreeMusic;
import com.kunminx.mymusicplayer.f_player.F_PlayerManager;
import com.kunminx.mymusicplayer.f_util.F_Constants;

public class F_App extends Application implements ViewModelStoreOwner {

    /**
     * Backs getViewModelStore and is created in onCreate, so it is null before then.
     */
    public ViewModelStore mAppViewModelStore;
    public static Context mContext;


    public static FreeMusic getFreeMusic() {
        // Double-checked locking on the volatile field means only the first caller that finds no
        // instance builds a default FreeMusic, so code that reads config before the welcome fetch
        // finishes still gets defaults.
        if (freeMusic == null){
            synchronized (FreeMusic.class){
                if (freeMusic == null){
                    freeMusic = new FreeMusic();
                }
            }
        }
        return freeMusic;
    }

    public static void setFreeMusic(FreeMusic app) {
        // Overwrites any instance, including a default one made by getFreeMusic, so earlier
        // callers may still hold a different object.
        freeMusic = app;
    }

    public volatile static FreeMusic freeMusic;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppViewModelStore = new ViewModelStore();
        mContext = getApplicationContext();
        // Runs before any WebView can be created in this process, because the data directory
        // suffix must be set before first use.
        setWebView();
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {

            }
        } );

        EmulatorDetector.with(this).detectSimple(new EmulatorDetector.OnEmulatorDetectorListener() {
            @Override public void onResult(boolean isEmulator) {
                // The detector's answer is kept only in this static flag, which other code reads.
                F_Constants.isEmulator = isEmulator;
            }
        });

        Utils.init(this);

        F_PlayerManager.getInstance().init(this );


    }

    public void setWebView() {
        // From Android P, processes of one app may not share a WebView data directory, so each
        // process uses its own process name as the suffix.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            WebView.setDataDirectorySuffix(processName);
        }
    }


    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans the running processes for the one whose pid matches this process, and returns null
        // if none matches.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return mAppViewModelStore;
    }

    public ViewModelProvider getAppViewModelProvider(Activity activity) {
        // Casts the activity's application context to F_App, so this works only when F_App is the
        // manifest's application class; the store used is the app-wide one, not the activity's.
        return new ViewModelProvider((F_App) activity.getApplicationContext(),
                ((F_App) activity.getApplicationContext())
                        .getAppFactory(activity));
    }

    public ViewModelProvider.Factory mFactory;

    public final ViewModelProvider.Factory getAppFactory(Activity activity) {
        Application application = checkApplication(activity);
        // The factory is built once from the first activity's application and is reused for every
        // later activity.
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        }
        return mFactory;
    }

    public final Application checkApplication(Activity activity) {
        Application application = activity.getApplication();
        // An activity that is not yet attached has no application, so requesting a view model at
        // that point fails with this exception.
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }

    public static Context getmContext() {
        return mContext;
    }




}
