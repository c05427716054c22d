/*
 * Holds app-wide static state and helpers: an HTTP client factory, a word-masking regex, a random
 * pick from a fixed ID list, interstitial ad setup and display, region and ADB checks, name
 * filters against config lists and a newest-first file sort. initAd stores the activity and, when
 * ads are on, calls initAds, whose onAdLoaded calls the adLoadListener that initAd sets. showAd,
 * showLocal and showDownload gate showAds on config values from F_App.getFreeMusic() and on a
 * probability. init must run before isIndia, because isIndia reads the stored activity.
 */
package com.kunminx.mymusicplayer.f_util;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.kunminx.mymusicplayer.F_App;
import com.kunminx.mymusicplayer.F_MainActivity;
import com.kunminx.mymusicplayer.UpdateActivity;
import com.kunminx.mymusicplayer.f_feedback.F_FeedbackDialogFragment;
import com.kunminx.mymusicplayer.f_ui.e_base.F_BaseActivity;

import java.io.File;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

public abstract class F_Constants {


    /**
     * Resolved once, when the class loads, to the external storage root followed by /Music.
     */
    public static final String downloadDir = Environment.getExternalStorageDirectory() + "/Music";

    /**
     * Set only by init. isIndia dereferences it, so it throws until init has run.
     */
    public static F_MainActivity activity;

    public static boolean isEmulator = false;

    /**
     * getJmd_ID draws its index from nextInt(JMD_IDS.length), a range of 0..9 over these ten
     * entries.
     */
    public static String[] JMD_IDS = new String[]{
            "f49fa5b7", "f5db3eb4", "56d30c95", "723c4be4",
            "cf4e0880", "5fd6bbdc", "676da3fb", "8428cdd9", "5adf7db0", "b0568c9a"
    };

    /**
     * Builds a new client on every call. Connect, read and write timeouts are 60 seconds each, and
     * Proxy.NO_PROXY connects directly, ignoring any system proxy.
     */
    public static OkHttpClient getOkhttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS).proxy(Proxy.NO_PROXY);
        return builder.build();
    }
    public static boolean isShowYT = false;


    /**
     * Replaces each match with " * ", matching case-insensitively and only on whole words because
     * of the \b anchors. For example, "go to hell" becomes "go to  * ", while "hello" is left as
     * it is, since no word boundary follows its "hell".
     */
    public static String regex(String regexText) {
        String regex = "(?i)\\b(f\\*{0,3}u?c?k[a-z]*|s\\*?h?i?t[a-z]*|hell)\\b";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(regexText);
        return matcher.replaceAll(" * ");
    }

    /**
     * nextInt(length) yields 0..length-1, so any index is valid. An empty array would make nextInt
     * throw.
     */
    public static String getJmd_ID() {
        int index = new Random().nextInt(JMD_IDS.length);
        return JMD_IDS[index];
    }

    /**
     * Set after the first UpdateActivity launch, so the load callback does that launch at most
     * once per process even though it fires on every load.
     */
    public static boolean isshow = false;
    public static F_BaseActivity mActivity;

    /**
     * mActivity is stored before the ad check, so it is set even when ads are off and initAds
     * never runs.
     */
    public static void initAd(F_BaseActivity activity) {
        mActivity = activity;
        if (!F_App.getFreeMusic().isShowAD()) return;
        initAds();
        // Called on every successful load, including the reloads after an ad is hidden. Only the
        // first call with version 10001 opens UpdateActivity and, 2 seconds later, calls showAd,
        // which still applies its own probability gates.
        setAdLoadListener(() -> {
            if (!isshow && F_App.getFreeMusic().getVersionJMD() == 10001) {
                Intent intent = new Intent(mActivity, UpdateActivity.class);
                intent.putExtra("isSHOWAD", false);
                mActivity.startActivity(intent);
                new Handler().postDelayed(() -> {
                    showAd();
                }, 2000);
                isshow = true;
            }
        });
    }

    public static MaxInterstitialAd interstitialAd;

    /**
     * Uses mActivity, so initAd must have stored it first.
     */
    public static void initAds() {
        interstitialAd = new MaxInterstitialAd("d222518dd90e16a9", mActivity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                //广告加载成功
                Log.e("下载成功", "sdfadsfa");
                // The null check is needed because initAd sets adLoadListener only after initAds
                // returns. The first load is delayed by 3 seconds, which normally gives the
                // listener time to be set.
                if (adLoadListener != null) adLoadListener.onReady();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                //广告隐藏
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                //加载失败
                Log.e("下载失败", error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }
        });
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {

            }

        });
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();

            }
        }, 3000);
    }

    public static boolean giao = false;

    /**
     * Does nothing before initAds has run. When no ad is ready, it only starts a load, and that
     * call shows nothing.
     */
    public static void showAds() {
        if (interstitialAd == null) return;
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            interstitialAd.loadAd();
        }

    }

    /**
     * Reads the ADB-enabled setting, defaulting to 0 when it is absent, so the result is true only
     * when that setting is above 0.
     */
    public static boolean isDebug(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    public static void init(F_MainActivity mainActivity) {
        activity = mainActivity;
    }

    public static IAdLoadListener adLoadListener;

    public static void setAdLoadListener(IAdLoadListener adLoadListener) {
        F_Constants.adLoadListener = adLoadListener;
    }

    /**
     * isShowYT overrides everything and returns false. Otherwise any one of region, ADB or version
     * is enough to return true.
     */
    public static boolean isShowJmd(Context context) {
        if (isShowYT) {
            return false;
        }
        return isIndia() || isDebug(context) || isjmd();
    }

    /**
     * A version of 55 or lower gives true. For example, 55 gives true and 56 gives false.
     */
    public static boolean isjmd() {
        return 55 >= F_App.getFreeMusic().getVersionJMD();
    }

    /**
     * Version 10014 turns off ads on local playback. Every other version goes through showAd's
     * gates.
     */
    public static void showLocal() {
        if (F_App.getFreeMusic().getVersionJMD() == 10014) return;
        showAd();
    }

    /**
     * Version 10015 skips showAd's ads-on, probability and feedback checks and calls showAds
     * directly.
     */
    public static void showDownload() {
        if (F_App.getFreeMusic().getVersionJMD() == 10015) {
            showAds();
        } else {
            showAd();
        }
    }

    /**
     * The feedback-dialog check is always evaluated, but it only counts under strategy 2. Every
     * other strategy ignores it.
     */
    public static void showAd() {
        boolean showFeedback = F_FeedbackDialogFragment.isShowFeedbackDialog(F_App.getmContext());
        if (F_App.getFreeMusic().getStrategyAD() == 2) {
            if (F_App.getFreeMusic().isShowAD()
                    && F_ProbabilityGenerateUtil.generateProbability(
                    F_App.getFreeMusic().getPopupProbability()) && !showFeedback) {
                showAds();
            }
        } else {
            if (F_App.getFreeMusic().isShowAD()
                    && F_ProbabilityGenerateUtil.generateProbability(
                    F_App.getFreeMusic().getPopupProbability())) {
                showAds();
            }
        }
    }

    /**
     * Returns true for China, India or the UK, not only India. Either the SIM country (two- or
     * three-letter code) or the locale country can match. For example, SIM "gb" with locale
     * country "US" gives true.
     */
    public static boolean isIndia() {
        TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // SIM country code plus the locale country decide the region
        String simOperator = manager.getSimCountryIso();
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        boolean isCN = (simOperator.equalsIgnoreCase("cn") || simOperator.equalsIgnoreCase("chn") || country.equalsIgnoreCase("CN"));
        boolean isIN = (simOperator.equalsIgnoreCase("in") || simOperator.equalsIgnoreCase("ind") || country.equalsIgnoreCase("IN"));
        boolean isUK = (simOperator.equalsIgnoreCase("gb") || simOperator.equalsIgnoreCase("gbr") || country.equalsIgnoreCase("GB"));
        return isCN || isIN || isUK;
    }

    /**
     * Returns false as soon as any configured entry matches the lowercased song, and true
     * otherwise, including when the list is empty. Plain entries match as substrings. Hyphenated
     * entries match when the song contains every part. For example, entry "foo-bar" matches "Bar
     * Foo Live" because both parts occur in the song.
     */
    public static boolean songName(String song) {
        song = song.toLowerCase();
        boolean b = true;
        for (String s : F_App.getFreeMusic().getSongNames()) {
            s = s.toLowerCase();
            if (s.contains("-")) {
                String[] split = s.split("-");
                for (String value : split) {
                    // The assignment keeps b false only while each part is found. The first
                    // missing part sets b to true and ends the inner loop, so that entry does not
                    // match.
                    if (b = !song.contains(value)) {
                        break;
                    }
                }
            } else {
                b = !song.contains(s);
            }
            if (!b) break;
        }
        return b;
    }

    /**
     * Works like songName, except that plain entries must equal the whole lowercased singer. For
     * example, entry "abc" does not match singer "abc def", so the result stays true. Hyphenated
     * entries still match by substring on every part.
     */
    public static boolean singerName(String singer) {
        singer = singer.toLowerCase();
        boolean b = true;
        for (String s : F_App.getFreeMusic().getSingerNames()) {
            s = s.toLowerCase();
            if (s.contains("-")) {
                String[] split = s.split("-");
                for (String value : split) {
                    if (b = !singer.contains(value)) {
                        break;
                    }
                }
            } else {
                b = !singer.equals(s);
            }
            if (!b) break;
        }
        return b;
    }

    public static boolean isShowSong(String song) {
        return songName(song);
    }

    public static boolean isShowSinger(String singer) {
        return singerName(singer);
    }

    /**
     * Sorts the passed array in place by ascending lastModified, then returns a reversed copy,
     * which puts the newest files first. Files with equal timestamps end up in the reverse of
     * their order after the stable sort.
     */
    public static File[] sortByDownloadRecentDate(File[] files) {
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(final File object1, final File object2) {
                // The difference is reduced to -1, 0 or 1, not cast to int, so the large
                // millisecond gaps cannot overflow into a wrong sign.
                long diff = object1.lastModified() - object2.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }

        });
        List<File> fileList = new ArrayList<>(Arrays.asList(files));
        Collections.reverse(fileList);
        files = fileList.toArray(new File[fileList.size()]);
        return files;
    }


    /**
     * Callback fired from onAdLoaded through the static adLoadListener field.
     */
    public interface IAdLoadListener {
        void onReady();
    }

}
