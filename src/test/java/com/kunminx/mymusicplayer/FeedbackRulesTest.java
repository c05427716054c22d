/*
 * Checks the launch and feedback counters kept by Preferences, and the defaults FreeMusic fills in
 * from a sparse config. reset clears the Preferences and config singletons before and after each
 * test so that values come back fresh from storage.
 */
package com.kunminx.mymusicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;

import com.kunminx.mymusicplayer.b_dao.Preferences;
import com.kunminx.mymusicplayer.f_feedback.F_FeedbackDialogFragment;
import com.kunminx.mymusicplayer.f_feedback.FreeMusic;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubhost.AppHost;
import stubhost.StubWebServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackRulesTest {

    @Before
    @After
    public void reset() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        Preferences.INSTANCE = null;
        F_App.freeMusic = null;
        StubWebServer.configOverride = null;
    }

    @Test
    public void launchAndFeedbackCounters() {
        Context app = RuntimeEnvironment.getApplication();
        AppHost.launch();
        // The first launch sets the launch index to 1, and the rating prompt is due.
        assertEquals(1, Preferences.getIns(app).getIndex());
        assertTrue(F_FeedbackDialogFragment.isShowFeedbackDialog(app));
        // The feed index is set to 2 before the second launch, and afterwards the prompt is off.
        Preferences.getIns(app).putFeedIndex(2);
        AppHost.launch();
        assertFalse("the prompt is off from the second launch", F_FeedbackDialogFragment.isShowFeedbackDialog(app));
        // Dropping the cached instance makes getIns read both counters back from storage. This
        // shows they were saved: launch index 2 and feed index 2.
        Preferences.INSTANCE = null;
        assertEquals(2, Preferences.getIns(app).getIndex());
        assertEquals(2, Preferences.getIns(app).getFeedIndex());
    }

    @Test
    public void freeMusicDefaults() {
        // A config with an empty VersionJMD, one singer and an empty song list.
        StubWebServer.configOverride = "{\"isJMD\":false,\"forcedUpdate\":false,\"popupProbability\":1,\"promotionHtml\":\"\","
                + "\"promotionID\":\"\",\"showAD\":false,\"showUpdate\":false,\"tubeDownload\":true,\"VersionJMD\":\"\","
                + "\"TubeEngine\":1,\"singer\":[{\"name\":\"nexa-music\"}],\"song\":[]}";
        AppHost.launch();
        FreeMusic config = F_App.getFreeMusic();
        // An empty VersionJMD becomes 9999999, both as the getter's number and in the field
        // itself.
        assertEquals(9999999, config.getVersionJMD());
        assertEquals("9999999", config.VersionJMD);
        assertEquals(Arrays.asList("nexa-music"), config.getSingerNames());
        // The first getSongNames call fills the empty list, and a second call must still give 17,
        // so the list is filled only once.
        config.getSongNames();
        assertEquals("filled once, from empty", 17, config.getSongNames().size());
        // A FreeMusic built without any config has five singer names.
        assertEquals(5, new FreeMusic().getSingerNames().size());
    }
}
