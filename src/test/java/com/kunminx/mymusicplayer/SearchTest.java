/*
 * Runs search from the home page's search button. J5 covers suggestions while typing, J6 paged
 * results in the five source lists with the name filters and the tab set without YouTube, and J7
 * Jamendo-only mode. openSearch launches the app, taps iv_search and waits for the search view.
 * titles reads the titles straight from a list's adapter and returns an empty list while no
 * adapter is set. LISTS, BARS and EMPTY share one order, so index i names one source's list,
 * loading bar and empty image. The last test uses AsyncTask's pool to show that background results
 * wait for the main thread.
 */
package com.kunminx.mymusicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.free.music.downloader.erersd.R;
import com.google.android.material.tabs.TabLayout;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.mymusicplayer.f_data.f_bean.F_TestAlbum;
import com.kunminx.mymusicplayer.f_ui.e_page.SearchFragment;
import com.kunminx.mymusicplayer.f_util.F_Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubhost.AppHost;
import stubhost.StubWebServer;

/** J5, J6, J7: search opened from the home page's search button. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    static final int[] LISTS = {R.id.rv_vk, R.id.rv_juc, R.id.rv_kg, R.id.rv_youtube, R.id.rv_kw};
    static final int[] BARS = {R.id.pb_search_loading, R.id.pb_juc_loading, R.id.pb_kg_loading, R.id.pb_youtube_loading, R.id.pb_kw_loading};
    static final int[] EMPTY = {R.id.no_music_vk, R.id.no_music_juc, R.id.no_music_kg, R.id.no_music_yt, R.id.no_music_kw};
    /**
     * Captured at construction so that restore can undo the UK locale set in j7.
     */
    final Locale locale = Locale.getDefault();
    F_MainActivity main;

    @Before
    public void reset() {
        F_App.setFreeMusic(null);
        F_Constants.isShowYT = false;
    }

    @After
    public void restore() {
        StubWebServer.configOverride = null;
        StubWebServer.answers.clear();
        Locale.setDefault(locale);
    }

    void openSearch() {
        main = AppHost.launch();
        main.findViewById(R.id.iv_search).performClick();
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.search_view) != null, 5000));
    }

    List<String> titles(int list) {
        List<String> titles = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) main.findViewById(list)).getAdapter();
        if (adapter != null) {
            // The adapter must be a SimpleBaseBindingAdapter whose mList holds
            // F_TestAlbum.TestMusic items, or the casts throw.
            for (Object m : ((SimpleBaseBindingAdapter<?, ?>) adapter).mList) titles.add(((F_TestAlbum.TestMusic) m).getTitle());
        }
        return titles;
    }

    boolean shown(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Scrolls the list to its last row and waits for the next page. */
    void scrollToEnd(int list, int count) {
        RecyclerView rv = main.findViewById(list);
        // Scrolling to the last row is what asks for the next page. If the count is not reached in
        // 5 s, the message names the list and its titles.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        assertTrue(list + " " + titles(list), AppHost.waitFor(() -> titles(list).size() == count, 5000));
    }

    /** Scrolls the list to its last row twice, as frames do, before the next page lands; waits for that page alone. */
    void scrollToEndTwice(int list, int count) {
        RecyclerView rv = main.findViewById(list);
        int last = rv.getAdapter().getItemCount() - 1;
        // The scroll goes to the last row, then the first, then the last again. Each scroll is
        // followed by a measure and layout at the current size, so it applies at once, and the end
        // is reached twice before the next page can land.
        for (int row : new int[]{last, 0, last}) {
            rv.scrollToPosition(row);
            rv.measure(MeasureSpec.makeMeasureSpec(rv.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rv.getHeight(), MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        }
        assertTrue(AppHost.waitFor(() -> titles(list).size() >= count, 5000));
        // With a false condition this waits its full 500 ms, which gives a second page time to
        // arrive if one was asked for. The exact count then shows that only one page came.
        AppHost.waitFor(() -> false, 500);
        assertEquals(count, titles(list).size());
    }

    @Test
    public void j5TypingShowsSuggestionsAndTappingOneSearchesIt() {
        openSearch();
        SearchView box = main.findViewById(R.id.search_view);
        RecyclerView suggestions = main.findViewById(R.id.rv_search_suggestion);
        // Passing false as the submit flag only types: suggestions appear, but no search runs.
        box.setQuery("love me", false);
        assertTrue(AppHost.waitFor(() -> suggestions.getChildCount() == 2, 5000));
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertEquals("Love Me Slowly", ((TextView) suggestions.getChildAt(0)).getText().toString());
        assertEquals("Love Me Again", ((TextView) suggestions.getChildAt(1)).getText().toString());

        // An empty query hides the suggestions at once, without any wait.
        box.setQuery("", false);
        assertEquals(View.GONE, suggestions.getVisibility());

        box.setQuery("love me", false);
        assertTrue(AppHost.waitFor(() -> suggestions.getChildCount() == 2 && shown(R.id.rv_search_suggestion), 5000));
        // Tapping the second suggestion puts its text in the box, hides the list and runs a search
        // for that text.
        suggestions.getChildAt(1).performClick();
        assertEquals("Love Me Again", box.getQuery().toString());
        assertEquals(View.GONE, suggestions.getVisibility());
        assertTrue(AppHost.waitFor(() -> !shown(R.id.pb_search_loading) && !shown(R.id.pb_kw_loading), 5000));
        AppHost.waitFor(() -> false, 500);
        assertEquals(List.of("Love Me Again"), titles(R.id.rv_vk));
        assertEquals(List.of("Love Me Again"), titles(R.id.rv_kw));
    }

    @Test
    public void j6AQueryFillsTheFiveSourcesPageByPageWithTheFiltersApplied() {
        openSearch();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        SearchView box = main.findViewById(R.id.search_view);
        // Submitting shows a notice dialog while all five loading bars run. The dialog's negative
        // button dismisses it.
        box.setQuery("a", true);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        for (int bar : BARS) assertTrue(shown(bar));
        ((AlertDialog) notice).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // "a" matches 36 songs; Bad Guy Again (song bad-guy), Marigold Fields (song marigold) and
        // Satellite (singer nexa-music) are dropped. YouTube pages hold 10, kuwo pages 20.
        int[] firstPage = {33, 9, 9, 9, 17};
        // In the order VK, Juice, KG, YouTube, KW: VK shows all 33 titles left after the filter at
        // once, the next three show 9 each and KW shows 17 from their first pages.
        assertTrue(AppHost.waitFor(() -> {
            for (int i = 0; i < 5; i++) if (shown(BARS[i]) || titles(LISTS[i]).size() != firstPage[i]) return false;
            return true;
        }, 10000));
        for (int list : LISTS) {
            assertTrue(titles(list).contains("Love Me Slowly"));
            assertTrue(!titles(list).contains("Bad Guy Again") && !titles(list).contains("Marigold Fields") && !titles(list).contains("Satellite"));
        }
        // Juice, KG and YouTube reach 17 after one more page. KW reaches 33 through
        // scrollToEndTwice, so reaching the end twice still loads a single page.
        for (int i = 1; i < 4; i++) scrollToEnd(LISTS[i], 17);
        scrollToEndTwice(R.id.rv_kw, 33);

        // A second query empties the lists, whose layout then stands at their end while page one is on its way.
        box.setQuery("love", true);
        // KW's first page for "love" holds 13. The count must still be 13 after the extra wait, so
        // the emptied list standing at its end does not request a second page.
        assertTrue(AppHost.waitFor(() -> !shown(R.id.pb_kw_loading) && titles(R.id.rv_kw).size() == 13, 10000));
        AppHost.waitFor(() -> false, 500);
        assertEquals(13, titles(R.id.rv_kw).size());

        box.setQuery("Marigold", true);
        // The notice is not shown again: the latest dialog is still the first one. Every source
        // then ends with its bar hidden, its empty image shown and no titles.
        assertSame(notice, ShadowDialog.getLatestDialog());
        assertTrue(AppHost.waitFor(() -> {
            for (int i = 0; i < 5; i++) if (shown(BARS[i]) || !shown(EMPTY[i]) || !titles(LISTS[i]).isEmpty()) return false;
            return true;
        }, 10000));
    }

    @Test
    public void j6WithoutTubeDownloadOrSimTheYouTubeTabAndPageAreGoneAndEachTabShowsItsPage() {
        // tubeDownload is false in this config, so the YouTube tab and page must be absent.
        StubWebServer.configOverride = "{\"isJMD\":false,\"forcedUpdate\":false,\"popupProbability\":100,\"promotionHtml\":\"\","
                + "\"promotionID\":\"\",\"showAD\":true,\"showUpdate\":false,\"tubeDownload\":false,\"VersionJMD\":\"9999\",\"TubeEngine\":1}";
        openSearch();
        checkTabsWithoutYouTube();
        main.findViewById(R.id.btn_back).performClick();
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.iv_search) != null, 5000));
        // Even with tubeDownload turned on, an absent SIM keeps YouTube out on the next opening of
        // search.
        F_App.getFreeMusic().setTubeDownload(true);
        shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        main.findViewById(R.id.iv_search).performClick();
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.search_view) != null, 5000));
        checkTabsWithoutYouTube();
    }

    void checkTabsWithoutYouTube() {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertTrue(AppHost.waitFor(() -> pager.getAdapter() != null, 5000));
        String[] names = {"VK", "Juice", "KG", "KW"};
        int[] pages = {R.id.pager_vk, R.id.pager_juc, R.id.pager_kg, R.id.pager_kw};
        assertEquals(4, tabs.getTabCount());
        assertEquals(4, pager.getAdapter().getCount());
        // Tabs are selected from last to first so that each selection moves the pager. After 100
        // ms, page i must sit at i times the pager width, which shows that each tab is tied to its
        // own page.
        for (int i = 3; i >= 0; i--) {
            tabs.getTabAt(i).select();
            AppHost.waitFor(() -> false, 100);
            assertEquals(names[i], tabs.getTabAt(i).getText().toString());
            assertEquals(i, pager.getCurrentItem());
            assertEquals(names[i], i * pager.getWidth(), main.findViewById(pages[i]).getLeft());
        }
    }

    @Test
    public void j7InGbOnlyTheJamendoListShowsPagedByItsNextLink() {
        // UK locale turns on Jamendo mode: only pager_jmd shows, with no tab bar and no pager.
        Locale.setDefault(Locale.UK);
        openSearch();
        assertTrue(shown(R.id.pager_jmd));
        assertTrue(!shown(R.id.view_pager) && !shown(R.id.tab_layout));
        ((SearchView) main.findViewById(R.id.search_view)).setQuery("a", true);
        // In this mode no notice dialog opens.
        assertEquals(null, ShadowDialog.getLatestDialog());
        // Jamendo pages hold 20; only the song names filter: Bad Guy Again and Marigold Fields go.
        assertTrue(AppHost.waitFor(() -> titles(R.id.rv_jmd).size() == 18 && !shown(R.id.pb_jmd_loading), 10000));
        // 18 is the first page of 20 minus the two filtered titles. 34 is all 36 matches minus
        // those two, reached with the second page of 16.
        scrollToEndTwice(R.id.rv_jmd, 34);
        // Satellite stays because singer names do not filter in this mode.
        assertTrue(titles(R.id.rv_jmd).contains("Satellite") && !titles(R.id.rv_jmd).contains("Marigold Fields"));

        // An answer in another form ends the loading with the empty image.
        StubWebServer.answers.put("api.jamendo.com/v3.0/tracks/", "<html>busy</html>");
        ((SearchView) main.findViewById(R.id.search_view)).setQuery("love", true);
        assertTrue(AppHost.waitFor(() -> !shown(R.id.pb_jmd_loading) && shown(R.id.no_music_jmd), 5000));
        assertTrue(titles(R.id.rv_jmd).isEmpty());
    }

    @Test
    public void suggestionsAndYouTubeResultsReachTheirListsOnTheMainThread() throws Exception {
        openSearch();
        SearchFragment search = (SearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // AsyncTask's shared pool counts finished tasks. Four more finished ones mean the
        // suggestion task and the three YouTube pages have run.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long done = pool.getCompletedTaskCount();
        ((SearchView) main.findViewById(R.id.search_view)).setQuery("love", true);
        // The suggestion task and the three YouTube pages end while the main thread stands still.
        for (long end = System.currentTimeMillis() + 5000; pool.getCompletedTaskCount() < done + 4 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertEquals(done + 4, pool.getCompletedTaskCount());
        // All four lists still read empty, because the main looper has not been run and their
        // results have not been delivered. The waitFor below then lets the main thread run, and
        // every list fills.
        assertEquals(0, search.historys.size() + search.mKGMusiclist.size() + search.mJucMusiclist.size() + search.mYoutubeMusiclist.size());
        assertTrue(AppHost.waitFor(() -> search.historys.size() * search.mKGMusiclist.size() * search.mJucMusiclist.size()
                * search.mYoutubeMusiclist.size() > 0, 5000));
    }
}
