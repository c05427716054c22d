/*
 * Checks F_Constants' rules directly. isShowSong and isShowSinger filter names against the lists
 * in F_App's FreeMusic. isShowJmd chooses Jamendo mode from the default locale, the SIM country,
 * the adb setting, VersionJMD and isShowYT. The tests change the default locale, isShowYT and the
 * app config, so restore puts all three back after each test.
 */
package com.kunminx.mymusicplayer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.kunminx.mymusicplayer.f_feedback.FreeMusic;
import com.kunminx.mymusicplayer.f_util.F_Constants;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

import stubhost.AppHost;

/** The rules that search rests on: F_Constants' name filters and isShowJmd. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {
    /**
     * Captured when the test instance is made, before any test changes the default.
     */
    final Locale locale = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(locale);
        F_Constants.isShowYT = false;
        F_App.setFreeMusic(null);
    }

    @Test
    public void aDashedEntryNeedsAllItsPartsAndAPlainSingerMustMatchWhole() {
        FreeMusic config = new FreeMusic();
        config.addSongNames("bad-guy");
        config.addSongNames("marigold");
        config.addSingerNames("nexa-music");
        config.addSingerNames("the blocked");
        F_App.setFreeMusic(config);
        // With the dashed song entry bad-guy, a title is hidden when it holds both parts in any
        // order and case, so "Guy, a BAD one" is hidden and "Bad Day" is not. The plain entry
        // marigold hides "bad marigolds", which contains it.
        assertFalse(F_Constants.isShowSong("Guy, a BAD one"));
        assertTrue(F_Constants.isShowSong("Bad Day"));
        assertFalse(F_Constants.isShowSong("bad marigolds"));
        // The dashed singer nexa-music hides "Nexa Music Crew" but not "Nexa Stone", which lacks
        // "music". The plain singer "the blocked" hides only the whole name "The Blocked", so "The
        // Blocked Band" passes.
        assertFalse(F_Constants.isShowSinger("Nexa Music Crew"));
        assertTrue(F_Constants.isShowSinger("Nexa Stone"));
        assertFalse(F_Constants.isShowSinger("The Blocked"));
        assertTrue(F_Constants.isShowSinger("The Blocked Band"));
    }

    @Test
    public void jamendoModeByRegionUsbDebuggingOrVersionUnlessShowYt() {
        F_MainActivity main = AppHost.launch();
        ShadowTelephonyManager sim = shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE));
        FreeMusic config = F_App.getFreeMusic();
        Locale.setDefault(Locale.US);
        // With the launched config, US locale gives no Jamendo mode and UK locale gives it, unless
        // isShowYT is set.
        assertFalse(F_Constants.isShowJmd(main));
        Locale.setDefault(Locale.UK);
        assertTrue(F_Constants.isShowJmd(main));
        F_Constants.isShowYT = true;
        assertFalse(F_Constants.isShowJmd(main));
        F_Constants.isShowYT = false;
        Locale.setDefault(Locale.US);
        // A SIM country of "in" turns Jamendo mode on even under US locale.
        sim.setSimCountryIso("in");
        assertTrue(F_Constants.isShowJmd(main));
        sim.setSimCountryIso("us");
        // A device hands this moved key of Secure to Global; Robolectric keeps Secure's own.
        Settings.Secure.putInt(main.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        assertTrue(F_Constants.isShowJmd(main));
        Settings.Secure.putInt(main.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
        // This is the version boundary: 56 keeps Jamendo mode off and 55 turns it on, so mode
        // applies at 55 or lower.
        config.setVersionJMD("56");
        assertFalse(F_Constants.isShowJmd(main));
        config.setVersionJMD("55");
        assertTrue(F_Constants.isShowJmd(main));
    }
}
