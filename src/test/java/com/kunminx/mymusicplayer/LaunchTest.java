/*
 * Checks the launch path through AppHost.launch: the application object reaches Utils, the config
 * answer is read into F_App's FreeMusic, and Preferences counts the launch. Before each test,
 * reset clears the config and the Preferences instance so that no value carries over from an
 * earlier test. After each test, the config override is cleared. The second test shows that an
 * answer other than the expected config leaves FreeMusic at its default values, while the launch
 * still reaches the main screen.
 */
package com.kunminx.mymusicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kunminx.architecture.utils.Utils;
import com.kunminx.mymusicplayer.b_dao.Preferences;
import com.kunminx.mymusicplayer.f_feedback.FreeMusic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubhost.AppHost;
import stubhost.StubWebServer;

/** J1: launch and remote config. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void reset() {
        // Both statics are cleared so that the launch index of 1 asserted after a single launch is
        // not raised by launches in earlier tests.
        F_App.setFreeMusic(null);
        Preferences.INSTANCE = null;
    }

    @After
    public void serveFileConfig() {
        StubWebServer.configOverride = null;
    }

    @Test
    public void servedConfigReachesTheAppAndTheLaunchIsCounted() {
        F_MainActivity main = AppHost.launch();
        assertSame(RuntimeEnvironment.getApplication(), Utils.getApp());
        FreeMusic config = F_App.getFreeMusic();
        assertEquals("com.free.music.downloader.pro", config.getPromotionID());
        assertEquals(100, config.getPopupProbability());
        assertEquals(9999, config.getVersionJMD());
        assertTrue(config.getSingerNames().contains("the blocked"));
        assertTrue(config.getSongNames().contains("marigold"));
        assertEquals(1, Preferences.getIns(main).getIndex());
    }

    @Test
    public void anAnswerThatIsNotTheConfigKeepsTheDefaultsAndStillOpensTheMainScreen() {
        StubWebServer.configOverride = "<html>maintenance</html>";
        AppHost.launch();
        FreeMusic config = F_App.getFreeMusic();
        assertEquals("", config.getPromotionID());
        assertEquals(1, config.getPopupProbability());
        assertTrue(config.getSingerNames().contains("cardi-b"));
    }
}
