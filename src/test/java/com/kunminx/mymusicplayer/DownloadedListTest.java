/*
 * Robolectric tests of the downloaded-music screen. They create empty files with chosen
 * modification times under the external storage root, open F_DownloadedActivity, and check the
 * listing, order, playback, share, ringtone, delete, copy and back actions. The helpers make
 * files, read titles in list order, pop started intents and pick options from a row's menu. Static
 * state is reset before each test so that one test's flags or player do not carry into the next.
 */
package com.kunminx.mymusicplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.erersd.R;
import com.kunminx.mymusicplayer.f_player.F_PlayerManager;
import com.kunminx.mymusicplayer.f_ui.e_page.DrawerFragment;
import com.kunminx.mymusicplayer.f_util.F_Constants;
import com.kunminx.mymusicplayer.f_util.F_DownloadedActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubhost.AppHost;
import stubhost.StubWebServer;

/** J10: the downloaded list, opened from the drawer's Download row. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedListTest {

    @Before
    public void reset() {
        // Static fields can outlive a single test, so the flag, the config override and the player
        // are put back here.
        F_Constants.isShowYT = false;
        StubWebServer.configOverride = null;
        // Clearing the player makes the play check read the player created by this test.
        F_PlayerManager.getInstance().mMediaPlayer = null;
    }

    /**
     * Creates an empty file below the external storage root and sets its modification time in
     * milliseconds. mkdirs makes any missing folders.
     */
    static File file(String path, long modified) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        // These times set the listing order, newest first.
        file.setLastModified(modified);
        return file;
    }

    static String[] titles(F_DownloadedActivity activity) {
        // Titles in the activity's list order. The expected arrays show that a title is the file
        // name without ".mp3".
        return activity.mMusiclist.stream().map(m -> m.getTitle()).toArray(String[]::new);
    }

    static Intent started() {
        // Takes the next started-activity intent off the queue, so each call consumes one. It
        // gives null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the row's menu and picks an option. */
    static void option(RecyclerView list, int row, int which) {
        // iv_download opens the options dialog, and the latest dialog is the one just shown. which
        // is the option index: 0 share, 1 set ringtone, 2 delete, as the test uses them.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_download).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
    }

    @Test
    public void j10DrawerDownloadRowListsPlaysSharesAsksAndDeletes() throws Exception {
        // Files are spread over Music, its AFreeMusic subfolder, AFreeMusic and ADownloadMusic1,
        // and notes.txt is the one that must not be listed.
        File newer = file("Music/Newer.mp3", 2_000_000L);
        file("Music/Older.mp3", 1_000_000L);
        file("Music/notes.txt", 3_000_000L);
        file("Music/AFreeMusic/Sub.mp3", 1_000L);
        file("AFreeMusic/Own.mp3", 1_000L);
        File other = file("ADownloadMusic1/Other.mp3", 1_000L);
        // The app launches with the drawer, whose row 0 starts F_DownloadedActivity. started()
        // picks that intent up to build the activity.
        F_MainActivity main = AppHost.launch();
        RecyclerView drawer = ((DrawerFragment) main.getSupportFragmentManager().findFragmentById(R.id.drawer_fragment)).mBinding.rv;
        drawer.findViewHolderForAdapterPosition(0).itemView.performClick();
        F_DownloadedActivity activity = Robolectric.buildActivity(F_DownloadedActivity.class, started()).setup().get();
        RecyclerView list = activity.mBinding.rvLocal;
        // Newer (2,000,000) and Older (1,000,000) come first by time. Sub, Own and Other share a
        // time of 1000, so time alone does not fix their order.
        assertArrayEquals(new String[]{"Newer", "Older", "Sub", "Own", "Other"}, titles(activity));
        // The empty-list image is hidden because five songs were found.
        assertEquals(View.GONE, activity.mBinding.nodownload.getVisibility());
        // A row plays the whole list from that row.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        // idle runs the posted main-thread work so that the player is set up and started before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource(other.getPath()), shadowOf(F_PlayerManager.getInstance().mMediaPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(F_PlayerManager.getInstance().mMediaPlayer).getState());
        // An album index of 4 matches the clicked row position.
        assertEquals(4, F_PlayerManager.getInstance().getAlbumIndex());
        // Share sends the file through the FileProvider.
        option(list, 0, 0);
        // The share intent arrives wrapped in EXTRA_INTENT, as a chooser wraps it.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        // Row 0 is Newer. The FileProvider maps the storage root to "external", so Music/Newer.mp3
        // follows it.
        assertEquals(Uri.parse("content://com.free.music.downloader.erersd.fileprovider/external/Music/Newer.mp3"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
        // With the settings permission, Set Ringtone sets the song's row of the media provider.
        option(list, 0, 1);
        // Finds the song's media provider row by its DATA path. The ringtone must equal the
        // content URI built from that row's first column.
        Cursor row = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Audio.Media.DATA + "=?", new String[]{newer.getPath()}, null);
        assertTrue(row.moveToFirst());
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row.getLong(0)).toString(),
                Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        // Without it, Set Ringtone first asks for it.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        option(list, 0, 1);
        Intent ask = started();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.getAction());
        // The package URI points the settings screen at this app.
        assertEquals("package:com.free.music.downloader.erersd", ask.getDataString());
        // Delete asks, deletes, and the list is built again without it.
        option(list, 0, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives posted and delayed main-thread work up to 600 ms to run before the file and the
        // rebuilt list are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(newer.exists());
        assertArrayEquals(new String[]{"Older", "Sub", "Own", "Other"}, titles(activity));
        // Copy puts the folder name on the clipboard.
        activity.mBinding.copy.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AFreeMusic", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Already pasted to clipboard", ShadowToast.getTextOfLatestToast());
        activity.mBinding.btnBack.performClick();
        // Back only finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyMp3FilesAreListedElseTheEmptyImageShows() throws Exception {
        // Neither a .txt file nor a .mp3.part file counts, so only names ending in .mp3 are
        // listed. The activity is built without the drawer's intent.
        file("Music/notes.txt", 1_000L);
        file("AFreeMusic/song.mp3.part", 1_000L);
        F_DownloadedActivity activity = Robolectric.buildActivity(F_DownloadedActivity.class).setup().get();
        assertEquals(0, activity.mMusiclist.size());
        // An empty list makes the empty image visible.
        assertEquals(View.VISIBLE, activity.mBinding.nodownload.getVisibility());
    }

    @Test
    public void sortByDownloadRecentDatePutsNewestFirst() throws Exception {
        File a = file("a", 2_000L), b = file("b", 3_000L), c = file("c", 1_000L);
        // Times 2000, 3000 and 1000 come back as b, a, c, newest first. The assertion compares the
        // array element by element.
        assertArrayEquals(new File[]{b, a, c}, F_Constants.sortByDownloadRecentDate(new File[]{a, b, c}));
    }
}
