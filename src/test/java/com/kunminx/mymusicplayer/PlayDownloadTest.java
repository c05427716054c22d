/*
 * Plays and downloads songs from the five search lists, and checks the toasts when a lookup or a
 * download fails. search() opens SearchFragment through the nav host with a key, as a chart label
 * would, and waits until all five lists hold results. waitFor polls through AppHost.waitFor and on
 * every poll records toast texts, notification titles and started activities into seen, because a
 * later toast replaces an earlier one and the started-activity record is drained. playing() reads
 * F_PlayerManager's shared MediaPlayer through its Robolectric shadow.
 */
package com.kunminx.mymusicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.erersd.R;
import com.kunminx.mymusicplayer.b_dao.Preferences;
import com.kunminx.mymusicplayer.f_feedback.FeedbackActivity;
import com.kunminx.mymusicplayer.f_player.F_PlayerManager;
import com.kunminx.mymusicplayer.f_ui.e_page.SearchFragment;
import com.kunminx.mymusicplayer.f_util.F_Constants;
import com.kunminx.mymusicplayer.f_util.F_DownloadedActivity;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubhost.AppHost;
import stubhost.StubWebServer;

/** J8 (play) and J9 (download) from a search result, and their error paths. */
@RunWith(RobolectricTestRunner.class)
public class PlayDownloadTest {
    /**
     * Prefix of every stream URL that the tests expect to be played or downloaded.
     */
    static final String MEDIA = "https://media.freemusic.test/";
    SearchFragment search;
    /**
     * A set keeps a toast that is seen on many polls only once. Insertion order makes a failing
     * message list the events in the order they came.
     */
    Set<String> seen = new LinkedHashSet<>();

    @Before
    public void reset() {
        F_Constants.isShowYT = false;
        StubWebServer.configOverride = null;
        StubWebServer.answers.clear();
        // A fresh Preferences makes this launch index 1, which the rating prompt in j9 depends on.
        // A null mMediaPlayer lets failedLookupToastsPleaseTryAgain prove that no player was made.
        Preferences.INSTANCE = null;
        F_PlayerManager.getInstance().mMediaPlayer = null;
    }

    /** Launches the app and opens search for the key as a chart label does; waits for every list. */
    void search(String key) {
        F_MainActivity activity = AppHost.launch();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_host);
        Bundle args = new Bundle();
        // The key is passed under SEARCHKEY, as a chart label passes it.
        args.putString("SEARCHKEY", key);
        host.getNavController().navigate(R.id.action_mainFragment_to_searchFragment, args);
        assertTrue(waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof SearchFragment));
        search = (SearchFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The product is above zero only when every list is non-empty, so one wait covers all five
        // sources.
        assertTrue(waitFor(() -> search.mYoutubeMusiclist.size() * search.mJucMusiclist.size() * search.mKGMusiclist.size()
                * search.mKWMusiclist.size() * search.mVKMusiclist.size() > 0));
    }

    /** Waits until cond holds, noting each toast and notification on the way. */
    boolean waitFor(BooleanSupplier cond) {
        return AppHost.waitFor(() -> {
            // Sampled on every poll because ShadowToast reports only the latest toast.
            seen.add(String.valueOf(ShadowToast.getTextOfLatestToast()));
            for (Notification n : shadowOf(manager()).getAllNotifications()) {
                seen.add(n.getChannelId() + ": " + n.extras.getString(Notification.EXTRA_TITLE));
            }
            // Draining the record here means a test cannot read these intents later with
            // getNextStartedActivity. It finds them in seen instead, as "started" followed by the
            // component.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                seen.add("started " + i.getComponent());
            }
            return cond.getAsBoolean();
        }, 15000);
    }

    static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * downloadIcon selects the row's iv_download button instead of the row view itself.
     */
    static void tap(RecyclerView list, int row, boolean downloadIcon) {
        View view = list.findViewHolderForAdapterPosition(row).itemView;
        (downloadIcon ? view.findViewById(R.id.iv_download) : view).performClick();
    }

    static boolean playing(String url, int index) {
        MediaPlayer player = F_PlayerManager.getInstance().mMediaPlayer;
        // All three checks must hold: the player's shadow is in STARTED state, its data source
        // equals the URL, and F_PlayerManager holds the given album index.
        return player != null && shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED
                && shadowOf(player).getDataSource().equals(DataSource.toDataSource(url))
                && F_PlayerManager.getInstance().getAlbumIndex() == index;
    }

    @Test
    public void j8TappingRowsPlaysEachSourcesStream() {
        search("love");
        // YouTube tab by stream info (TubeEngine 1 in the config): an album of that song alone.
        tap(search.mBinding.rvYoutube, 0, false);
        assertTrue(waitFor(() -> playing(MEDIA + "s01.mp3", 0)));
        // A video without separate audio streams plays its video stream.
        StubWebServer.answers.put("www.youtube.com/stub/stream", "{\"video\": [{\"url\": \"" + MEDIA + "s01.mp4\"}]}");
        tap(search.mBinding.rvYoutube, 0, false);
        assertTrue(waitFor(() -> playing(MEDIA + "s01.mp4", 0)));
        // Cleared so that the video-only answer does not reach the rows tapped after it.
        StubWebServer.answers.clear();
        // Juice row by the video-info task (TubeEngine "2"): the Juice list from that row.
        F_App.getFreeMusic().setTubeEngine("2");
        tap(search.mBinding.rvJuc, 1, false);
        assertTrue(waitFor(() -> playing(MEDIA + "s06.mp3", 1)));
        // KG row: the video-info task too.
        tap(search.mBinding.rvKg, 2, false);
        assertTrue(waitFor(() -> playing(MEDIA + "s11.mp3", 2)));
        // KW row: the URL that anti.s answers.
        tap(search.mBinding.rvKw, 3, false);
        // The KW row plays at album index 0 although row 3 was tapped, while in the other lists
        // the index equals the tapped row.
        assertTrue(waitFor(() -> playing(MEDIA + "s15.mp3", 0)));
        // VK row: its own URL.
        tap(search.mBinding.rvVk, 4, false);
        assertTrue(waitFor(() -> playing(MEDIA + "s19.mp3", 4)));
    }

    @Test
    public void failedLookupToastsPleaseTryAgain() {
        search("love");
        // The lookup is sent an id it cannot resolve, first through a row tap.
        search.mYoutubeMusiclist.get(0).setMusicId("unknown");
        tap(search.mBinding.rvYoutube, 0, false);
        assertTrue(waitFor(() -> "Please try again".equals(ShadowToast.getTextOfLatestToast())));
        // Reset so that the second wait cannot pass on the first toast.
        ShadowToast.reset();
        F_App.getFreeMusic().setTubeEngine("2");
        search.mJucMusiclist.get(0).setMusicId("unknown");
        // The second failure goes through the download icon with TubeEngine 2. It gives the same
        // toast, and no player is ever created.
        tap(search.mBinding.rvJuc, 0, true);
        assertTrue(waitFor(() -> "Please try again".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, F_PlayerManager.getInstance().mMediaPlayer);
    }

    @Test
    public void j9DownloadIconDownloadsIntoMusic() {
        search("love");
        // The file is named by the title with each run of other characters turned into one space, trimmed.
        search.mKGMusiclist.get(0).setTitle(" Love -- Me (Slowly)! ");
        // The rating prompt opens after the copy: this is the first launch (index 1) and the prompt is on.
        tap(search.mBinding.rvKg, 0, true);
        // The rating prompt is FeedbackActivity, and its start shows only in seen because waitFor
        // drains the started record.
        String feedback = "started " + new ComponentName(RuntimeEnvironment.getApplication(), FeedbackActivity.class);
        assertTrue(waitFor(() -> seen.contains("Download Complete") && seen.contains(feedback)));
        // The title " Love -- Me (Slowly)! " becomes "Love Me Slowly", saved under Music with the
        // .mp3 suffix. The length is checked against 417 * 40 bytes.
        File song = new File(Environment.getExternalStorageDirectory(), "Music/Love Me Slowly.mp3");
        assertEquals(417 * 40, song.length());
        assertTrue(seen.toString(), seen.contains("Start Download"));
        assertTrue(seen.toString(), seen.contains("download: Love Me Slowly Download Complete"));
        // The media scanner must be handed exactly the saved file's path, as the first of its
        // saved paths.
        assertEquals(ShadowMediaScannerConnection.getSavedPaths().toString(), song.getPath(),
                ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        // The same song again only toasts.
        tap(search.mBinding.rvKg, 0, true);
        waitFor(() -> true);
        assertEquals("You have already downloaded the song", ShadowToast.getTextOfLatestToast());
        // Search's download button opens the downloaded list, which holds the song.
        search.mBinding.icDownload.performClick();
        // The intent started by the download button is built into F_DownloadedActivity by hand, so
        // that its list can be read.
        F_DownloadedActivity list = Robolectric.buildActivity(F_DownloadedActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("Love Me Slowly", list.mMusiclist.get(0).getTitle());
    }

    @Test
    public void failingUrlToastsDownloadError() {
        search("love");
        // A URL whose download fails gives the error toast, and no notification is posted, not
        // even "Start Download".
        search.mVKMusiclist.get(0).setUrl("https://www.youtube.com/missing.mp3");
        tap(search.mBinding.rvVk, 0, true);
        assertTrue(waitFor(() -> "Download Error Please try again".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, shadowOf(manager()).size());
    }
}
