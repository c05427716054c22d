/*
 * Robolectric tests of the rating prompt, the feedback form, the ad display rules with the update
 * screen, and the permission screens. reset runs both before and after each test. It clears the
 * Preferences, app config and ad singletons and their flags, and grants audio-read and
 * notification permissions. launch edits the bundled JSON config and hands it to StubWebServer
 * before starting the app. openPrompt reaches the prompt the way a finished download does.
 */
package com.kunminx.mymusicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.free.music.downloader.erersd.R;
import com.kunminx.mymusicplayer.b_dao.Preferences;
import com.kunminx.mymusicplayer.f_feedback.F_FeedbackActivity;
import com.kunminx.mymusicplayer.f_feedback.F_FeedbackDialogFragment;
import com.kunminx.mymusicplayer.f_feedback.FeedbackActivity;
import com.kunminx.mymusicplayer.f_util.F_Constants;
import com.kunminx.mymusicplayer.f_util.F_MusicDownloader;
import com.kunminx.mymusicplayer.f_util.F_PermissionsActivity;
import com.kunminx.mymusicplayer.f_util.Permisson;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import stubhost.AppHost;
import stubhost.StubWebServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackAdsTest {
    Application app;
    ShadowApplication shadowApp;

    @Before
    @After
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        shadowApp.grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        Preferences.INSTANCE = null;
        F_App.freeMusic = null;
        F_Constants.interstitialAd = null;
        F_Constants.isshow = false;
        StubWebServer.configOverride = null;
    }

    /** Launches the app with the stub config changed by the name/value pairs. */
    F_MainActivity launch(Object... pairs) throws Exception {
        // The path is relative, so the tests must run from the folder that holds
        // stubs/host/config.json.
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/host/config.json"))));
        // pairs alternate name and value: launch("showAD", true) sets showAD to true. An odd count
        // throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < pairs.length; i += 2) config.put((String) pairs[i], pairs[i + 1]);
        StubWebServer.configOverride = config.toString();
        return AppHost.launch();
    }

    /** Opens the rating prompt as a finished download does (F_MusicDownloader.showFeedback). */
    F_FeedbackDialogFragment openPrompt(F_MainActivity main) {
        // An anonymous downloader with empty callbacks, used only to call showFeedback with main
        // as its context.
        new F_MusicDownloader() {
            public void onFileDownloadStarted() {
            }

            public void onDownloading(int fileSize, int downloadSoFar) {
            }

            public void onDownloadError() {
            }

            public void onDownloadComplete(String audioTitle) {
            }
        }.setContex(main).showFeedback();
        // showFeedback starts FeedbackActivity rather than showing the dialog itself, so the test
        // builds that activity from the captured intent.
        Intent intent = shadowApp.getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        // idle lets the dialog fragment be added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (F_FeedbackDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("B_FeedbackDialogFragment");
    }

    @Test
    public void j11RatingPrompt() throws Exception {
        F_MainActivity main = launch();
        F_FeedbackDialogFragment prompt = openPrompt(main);
        TextView words = prompt.getDialog().findViewById(R.id.likeOrdislike);
        String[] expected = {"Disliked it", "It's OK", "Like it", "Love it"};
        // Ratings 2 to 5 map to expected[stars - 2]; for example, 4 stars shows "Like it".
        for (int stars = 2; stars <= 5; stars++) {
            prompt.ratingBar.setRating(stars);
            assertEquals(expected[stars - 2], words.getText().toString());
        }
        prompt.ratingBar.setRating(4);
        // OK at 4 stars finishes the prompt without starting any activity and turns the prompt off
        // from then on.
        prompt.getDialog().findViewById(R.id.ok).performClick();
        assertTrue(prompt.getActivity().isFinishing());
        assertNull(shadowApp.getNextStartedActivity());
        assertFalse(F_FeedbackDialogFragment.isShowFeedbackDialog(app));

        // Clearing customSetting makes the prompt due again. OK at the bar's starting rating then
        // opens the store page for this app.
        app.getSharedPreferences("customSetting", 0).edit().clear().commit();
        prompt = openPrompt(main);
        prompt.getDialog().findViewById(R.id.ok).performClick();
        assertEquals("market://details?id=com.free.music.downloader.erersd", shadowApp.getNextStartedActivity().getDataString());

        app.getSharedPreferences("customSetting", 0).edit().clear().commit();
        // After the clear, each cancel raises the feed index by one, counting from zero. After
        // three cancels the prompt is no longer due.
        for (int i = 1; i <= 3; i++) {
            assertTrue(F_FeedbackDialogFragment.isShowFeedbackDialog(app));
            prompt = openPrompt(main);
            prompt.getDialog().findViewById(R.id.cancel).performClick();
            assertTrue(prompt.getActivity().isFinishing());
            assertEquals(i, Preferences.getIns(app).getFeedIndex());
        }
        assertFalse(F_FeedbackDialogFragment.isShowFeedbackDialog(app));
    }

    @Test
    public void j12FeedbackForm() {
        // Starts the local server and empties its saved objects so that only this test's submit is
        // counted.
        StubWebServer.start();
        StubWebServer.bmobObjects.clear();
        F_FeedbackActivity form = Robolectric.buildActivity(F_FeedbackActivity.class).setup().get();
        form.findViewById(R.id.b_btn_submit).performClick();
        // An empty submit keeps the form open.
        assertFalse(form.isFinishing());
        form.editText.setText("More jazz please");
        form.findViewById(R.id.b_btn_submit).performClick();
        assertTrue(form.isFinishing());
        // The upload does not finish on the main thread, so waitFor polls with a limit of 10000
        // until the F_FeedbackInfo record appears. The record must be a single row holding the
        // typed text.
        assertTrue(AppHost.waitFor(() -> StubWebServer.bmobObjects.containsKey("F_FeedbackInfo"), 10000));
        assertEquals(1, StubWebServer.bmobObjects.get("F_FeedbackInfo").size());
        assertEquals("More jazz please", StubWebServer.bmobObjects.get("F_FeedbackInfo").get(0).optString("feedbackText"));

        form = Robolectric.buildActivity(F_FeedbackActivity.class).setup().get();
        // The toolbar's home item also closes the form.
        shadowOf(form).clickMenuItem(android.R.id.home);
        assertTrue(form.isFinishing());
    }

    @Test
    public void j13AdsAndUpdateScreen() throws Exception {
        // First launch: the rating prompt is still due.
        F_MainActivity main = launch("showAD", true, "VersionJMD", "10001", "strategyAD", 2, "popupProbability", 1);
        MaxInterstitialAd ad = F_Constants.interstitialAd;
        assertNotNull(ad);
        assertSame(main, F_Constants.mActivity);
        // Three seconds of idle lets the interstitial created at launch finish loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ad.isReady());
        // The launch also opens UpdateActivity, which shows "Loading ad..." and finishes within
        // two more seconds.
        Intent intent = shadowApp.getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        assertEquals("Loading ad...", shadowOf(update.progressDialog).getMessage().toString());
        assertTrue(update.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(update.isFinishing());
        F_Constants.showAd();
        assertTrue("strategy 2 holds the ad while the prompt is due", ad.isReady());
        // Turning the prompt off frees showAd. A shown ad stops being ready until the idle lets it
        // load again.
        F_FeedbackDialogFragment.neverShowFeedbackDialog(app);
        F_Constants.showAd();
        assertFalse("shown", ad.isReady());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("reloaded", ad.isReady());
        assertNull("UpdateActivity opens once", shadowApp.getNextStartedActivity());

        // The draw never passes: only showDownload at 10015 shows.
        launch("VersionJMD", "10015", "popupProbability", Integer.MAX_VALUE);
        ad = F_Constants.interstitialAd;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        F_Constants.showAd();
        F_Constants.showLocal();
        assertTrue(ad.isReady());
        F_Constants.showDownload();
        assertFalse(ad.isReady());

        // At 10014 the draw passes, yet showLocal still leaves the ad ready while showDownload
        // shows it.
        launch("VersionJMD", "10014", "popupProbability", 1);
        ad = F_Constants.interstitialAd;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        F_Constants.showLocal();
        assertTrue(ad.isReady());
        F_Constants.showDownload();
        assertFalse(ad.isReady());

        // The ad is cleared first so that one left from the previous launch cannot satisfy the
        // null check. mActivity is set even when showAD is false.
        F_Constants.interstitialAd = null;
        main = launch("showAD", false);
        assertNull(F_Constants.interstitialAd);
        assertSame(main, F_Constants.mActivity);
    }

    @Test
    public void j14PermissionScreens() {
        String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // For a granted and for a denied answer alike, the activity asks for write storage on
        // start and finishes once the result arrives.
        for (int answer : new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}) {
            F_PermissionsActivity asking = Robolectric.buildActivity(F_PermissionsActivity.class).setup().get();
            assertEquals(storage, shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
            assertFalse(asking.isFinishing());
            // Calls the result method directly, as the system would, using request code 1949.
            asking.onRequestPermissionsResult(1949, new String[]{storage}, new int[]{answer});
            assertTrue(asking.isFinishing());
        }
        shadowApp.grantPermissions(storage);
        // With the permission already granted, the activity finishes at once without asking.
        assertTrue(Robolectric.buildActivity(F_PermissionsActivity.class).setup().get().isFinishing());

        Permisson empty = Robolectric.buildActivity(Permisson.class).setup().get();
        assertFalse(empty.isFinishing());
        // Permisson stays open and shows no text.
        assertEquals("", AppHost.screen(empty));
    }
}
