/*
 * Drives the launched main activity through journeys J2 to J4. J2 covers the update dialog and ad
 * setup from the served config, the drawer and the order of back presses. J3 covers the home chart
 * built from the served chart page, and J4 the drawer's rows. Static state in StubWebServer,
 * F_App, F_Constants, F_ToastUtils and F_SharedViewModel outlives a test, so reset runs both
 * before and after each one. The helpers idle, drawerOpen, panel and destination advance
 * Robolectric's paused main looper one second at a time, because bindings, animations and
 * navigation settle only when it runs.
 */
package com.kunminx.mymusicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.erersd.R;
import com.kunminx.mymusicplayer.f_bridge.f_callback.F_SharedViewModel;
import com.kunminx.mymusicplayer.f_ui.e_page.DrawerFragment;
import com.kunminx.mymusicplayer.f_ui.e_page.SearchFragment;
import com.kunminx.mymusicplayer.f_util.F_Constants;
import com.kunminx.mymusicplayer.f_util.F_DownloadedActivity;
import com.kunminx.mymusicplayer.f_util.F_ToastUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubhost.AppHost;
import stubhost.StubWebServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    @After
    public void reset() {
        // The config override and the per-URL answers are cleared so that each test starts from
        // the default answers.
        StubWebServer.configOverride = null;
        StubWebServer.answers.clear();
        F_App.freeMusic = null;
        // isShowYT changes the drawer's rows and interstitialAd is asserted both null and set in
        // j2MainScreen, so each test needs both cleared at its start.
        F_Constants.isShowYT = false;
        F_Constants.interstitialAd = null;
        F_ToastUtils.sToast = null;
        // tagOfSecondaryPages is a static list, so it is emptied to keep pages recorded by one
        // test out of the next.
        F_SharedViewModel.tagOfSecondaryPages.clear();
        // The animation clock of this thread keeps the last time seen, also from an earlier test
        // whose clock ran further: read it once now so that the drawer's animation starts now.
        AnimationUtils.currentAnimationTimeMillis();
    }

    /** Starts the app; the permission request that it records as a started activity is taken off. */
    static F_MainActivity launch() {
        // Later calls to next() therefore see only the activities that the test itself starts,
        // such as the intents from the drawer rows in j4Drawer.
        F_MainActivity a = AppHost.launch();
        while (next() != null) ;
        return a;
    }

    /**
     * Builds a config body by plain text replacement on the config file. pairs alternate old and
     * new text, so they must come in twos. Each old text is swapped wherever it appears, and text
     * that is not found leaves the body unchanged without error. The path is relative to the
     * directory the tests run in.
     */
    static String config(String... pairs) throws Exception {
        String c = new String(Files.readAllBytes(Paths.get("stubs/host/config.json")));
        for (int i = 0; i < pairs.length; i += 2) c = c.replace(pairs[i], pairs[i + 1]);
        return c;
    }

    static void idle() {
        // Runs every main-looper task due within the next second and moves the paused clock
        // forward by that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets the binding and the drawer's animation run, as frames would. */
    static boolean drawerOpen(F_MainActivity a) {
        DrawerLayout dl = a.mBinding.dl;
        idle();
        // computeScroll is called by hand because no frames are drawn here. Each call steps
        // DrawerLayout's settle animation. The idle before it lets the open or close request run,
        // and the idle after it lets the final state land.
        dl.computeScroll();
        dl.computeScroll();
        idle();
        return dl.isDrawerOpen(GravityCompat.START);
    }

    static PanelState panel(F_MainActivity a, PanelState want) {
        // Takes up to 20 one-second steps, each followed by computeScroll to move the sliding
        // panel's animation. It returns the state reached, which can differ from want after 20
        // steps, so callers assert on the result.
        for (int i = 0; i < 20 && a.mBinding.slidingLayout.getPanelState() != want; i++) {
            idle();
            a.mBinding.slidingLayout.computeScroll();
        }
        return a.mBinding.slidingLayout.getPanelState();
    }

    static int destination(F_MainActivity a) {
        idle();
        // Idles first so that a navigate call or back press has taken effect before the current
        // destination is read from the nav host.
        return Navigation.findNavController(a, R.id.main_fragment_host).getCurrentDestination().getId();
    }

    static Intent next() {
        // Pops the next intent from the application's record of started activities, and returns
        // null once that record is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void j2MainScreen() throws Exception {
        // This launch turns on the update dialog, forces it and sets strategyAD to 3. The second
        // launch at the end keeps showUpdate and strategyAD 3 but leaves forcedUpdate false.
        // Comparing the two shows that a forced update makes the dialog non-cancelable and leaves
        // the interstitial ad unmade.
        StubWebServer.configOverride = config("\"showUpdate\": false", "\"showUpdate\": true",
                "\"forcedUpdate\": false", "\"forcedUpdate\": true", "\"strategyAD\": 1", "\"strategyAD\": 3");
        F_MainActivity a = launch();
        // The launch requests a permission with code 1949. Answering that request as denied gives
        // the storage toast checked next.
        assertEquals(1949, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(1949, new String[]{"x"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("For get local musics,please give us storage permission", ShadowToast.getTextOfLatestToast());
        assertNotNull(a.getSystemService(NotificationManager.class).getNotificationChannel("download"));
        assertFalse(((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("updateAppDialogFromGoogle")).isCancelable());
        assertNull(F_Constants.interstitialAd);

        // openOrCloseDrawer drives the drawer both ways, and a back press closes an open drawer
        // before doing anything else.
        a.mSharedViewModel.openOrCloseDrawer.setValue(true);
        assertTrue(drawerOpen(a));
        a.mSharedViewModel.openOrCloseDrawer.setValue(false);
        assertFalse(drawerOpen(a));
        a.mSharedViewModel.openOrCloseDrawer.setValue(true);
        assertTrue(drawerOpen(a));
        a.onBackPressed();
        assertFalse(drawerOpen(a));

        Navigation.findNavController(a, R.id.main_fragment_host).navigate(R.id.action_mainFragment_to_searchFragment);
        assertEquals(R.id.searchFragment, destination(a));
        // While search is the destination, the start drawer is locked closed, and returning to
        // mainFragment unlocks it.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, a.mBinding.dl.getDrawerLockMode(GravityCompat.START));
        a.onBackPressed();
        assertEquals(R.id.mainFragment, destination(a));
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, a.mBinding.dl.getDrawerLockMode(GravityCompat.START));

        a.mBinding.slidingLayout.setPanelState(PanelState.EXPANDED);
        assertEquals(PanelState.EXPANDED, panel(a, PanelState.EXPANDED));
        // With the panel expanded, the first back press only collapses it. With the drawer and the
        // panel both closed on mainFragment, the next back press finishes the activity.
        a.onBackPressed();
        assertEquals(PanelState.COLLAPSED, panel(a, PanelState.COLLAPSED));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());

        StubWebServer.configOverride = config("\"showUpdate\": false", "\"showUpdate\": true", "\"strategyAD\": 1", "\"strategyAD\": 3");
        F_MainActivity b = launch();
        assertTrue(((DialogFragment) b.getSupportFragmentManager().findFragmentByTag("updateAppDialogFromGoogle")).isCancelable());
        assertNotNull(F_Constants.interstitialAd);
    }

    @Test
    public void j3HomeChart() throws Exception {
        F_MainActivity a = launch();
        ViewGroup flow = a.findViewById(R.id.flow_layout);
        // The chart fills in after the launch returns, so the test waits up to 10 s for the first
        // label.
        AppHost.waitFor(() -> flow.getChildCount() > 0, 10000);
        // The expected labels are the first 26 non-comment rows of the catalogue, taken from the
        // second tab-separated column, minus any title holding the filtered word. The size assert
        // shows that this drops one title, leaving 25, in catalogue order.
        List<String> want = Files.readAllLines(Paths.get("stubs/host/catalogue.tsv")).stream()
                .filter(l -> !l.startsWith("#")).limit(26).map(l -> l.split("\t")[1])
                .filter(t -> !t.toLowerCase().contains("shit")).collect(Collectors.toList());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) shown.add(((TextView) flow.getChildAt(i)).getText().toString());
        assertEquals(25, want.size());
        assertEquals(want, shown);

        // Right swipes on the header and on the chart between the labels.
        int[] at = new int[2];
        // y = 100 falls on the header, and at[1] - 10 is 10 px above the first label, which is
        // inside the chart but not on a label. Each gesture moves 150 px right and 12 px down over
        // 20 ms, and the drawer must open for it in both places.
        flow.getChildAt(0).getLocationInWindow(at);
        for (int y : new int[]{100, at[1] - 10}) {
            View decor = a.getWindow().getDecorView();
            long t = SystemClock.uptimeMillis();
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 170, y + 5, 0));
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 250, y + 12, 0));
            assertTrue(drawerOpen(a));
            a.onBackPressed();
            assertFalse(drawerOpen(a));
        }
        // The menu icon opens the same drawer as the swipes do.
        a.findViewById(R.id.iv_menu).performClick();
        assertTrue(drawerOpen(a));
        a.onBackPressed();
        assertFalse(drawerOpen(a));

        a.findViewById(R.id.iv_search).performClick();
        assertEquals(R.id.searchFragment, destination(a));
        a.onBackPressed();
        assertEquals(R.id.mainFragment, destination(a));
        // The page is made again and reads the chart again: each title shows once.
        ViewGroup again = a.findViewById(R.id.flow_layout);
        AppHost.waitFor(() -> again.getChildCount() > 0, 10000);
        assertEquals(want.size(), again.getChildCount());
        // Tapping the fourth label opens search with that label's text as searchKey, which is read
        // from the nav host's primary fragment.
        again.getChildAt(3).performClick();
        assertEquals(R.id.searchFragment, destination(a));
        Fragment search = a.getSupportFragmentManager().findFragmentById(R.id.main_fragment_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(want.get(3), ((SearchFragment) search).searchKey);
    }

    @Test
    public void chartRowsWithoutATitleAreSkipped() {
        // Four chart rows are served. Row 1 has only a rank. Row 2 has bare text in its fourth
        // item. Row 3 has a nested item without h3. Row 4 has an h3 inside the fourth item's
        // nested list. Only row 4 yields a label, so a title is taken from that nested h3 alone,
        // and rows without one are skipped.
        String row = "<div class=\"o-chart-results-list-row-container\"><ul class=\"o-chart-results-list-row\">%s</ul></div>";
        StubWebServer.answers.put("www.billboard.com/charts/hot-100", "<div class=\"chart-results-list\">"
                + String.format(row, "<li>1</li>") + String.format(row, "<li>2</li><li></li><li></li><li>Title</li>")
                + String.format(row, "<li>3</li><li></li><li></li><li><ul><li>Title</li></ul></li>")
                + String.format(row, "<li>4</li><li></li><li></li><li><ul><li><h3>Summer Rain</h3></li></ul></li>") + "</div>");
        F_MainActivity a = launch();
        ViewGroup flow = a.findViewById(R.id.flow_layout);
        assertTrue(AppHost.waitFor(() -> flow.getChildCount() > 0, 10000));
        assertEquals(1, flow.getChildCount());
        assertEquals("Summer Rain", ((TextView) flow.getChildAt(0)).getText().toString());
    }

    static RecyclerView rows(F_MainActivity a) {
        // The drawer is opened first so that its list is laid out and the rows have view holders
        // for tap.
        a.mSharedViewModel.openOrCloseDrawer.setValue(true);
        assertTrue(drawerOpen(a));
        return ((DrawerFragment) a.getSupportFragmentManager().findFragmentById(R.id.drawer_fragment)).mBinding.rv;
    }

    static void tap(RecyclerView rv, int row) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and this
        // line would then throw.
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void j4Drawer() throws Exception {
        F_MainActivity a = launch();
        RecyclerView rv = rows(a);
        // The default config gives three rows: the downloaded list, a share intent carrying the
        // app's store page, and a market link to the promotion ID.
        assertEquals(3, rv.getAdapter().getItemCount());
        tap(rv, 0);
        assertEquals(F_DownloadedActivity.class.getName(), next().getComponent().getClassName());
        tap(rv, 1);
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.free.music.downloader.erersd", share.getStringExtra(Intent.EXTRA_TEXT));
        tap(rv, 2);
        assertEquals("market://details?id=com.free.music.downloader.pro", next().getDataString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View header = ((View) rv.getParent()).findViewById(R.id.header);
        // Seven taps leave isShowYT false, and the eighth turns it on and shows the toast.
        for (int i = 0; i < 7; i++) header.performClick();
        assertFalse(F_Constants.isShowYT);
        header.performClick();
        assertTrue(F_Constants.isShowYT);
        assertEquals("show!", ShadowToast.getTextOfLatestToast());

        // VersionJMD 55 or lower shows the Jamendo mode unless isShowYT: Version Pro goes with it.
        StubWebServer.configOverride = config("\"VersionJMD\": \"9999\"", "\"VersionJMD\": \"50\"",
                "\"com.free.music.downloader.pro\"", "\"\"");
        // isShowYT is still on from the header taps. With VersionJMD 50 and an empty promotion ID,
        // the third row's market link now points at the app's own package.
        rv = rows(launch());
        tap(rv, 2);
        assertEquals("market://details?id=com.free.music.downloader.erersd", next().getDataString());
        // isShowYT is cleared before the next launch, so that launch is in Jamendo mode and its
        // drawer holds only two rows.
        F_Constants.isShowYT = false;
        assertEquals(2, rows(launch()).getAdapter().getItemCount());
    }
}
