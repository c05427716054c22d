// Stand-in for the AppLovin MAX SDK's MaxInterstitialAd: fetches and shows nothing, only calls the listener.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MaxAd ad = new MaxAd() {
    };
    private MaxAdListener listener;
    private boolean ready;

    /**
     * The ad unit id and the activity are ignored in this stub, whereas the AppLovin SDK builds
     * the ad for that unit on that activity.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    // Nothing is paid for, so the revenue listener is never called.
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    // Every load succeeds: onAdLoaded comes on the main looper.
    public void loadAd() {
        handler.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    // A ready ad is used up: onAdDisplayed, then at once onAdHidden.
    public void showAd() {
        if (!ready) return;
        ready = false;
        if (listener != null) {
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        }
    }
}
