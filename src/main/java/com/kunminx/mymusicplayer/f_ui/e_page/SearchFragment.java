/*
 * Drives a music search screen where one query fans out to several result sources, each filling
 * its own list and RecyclerView. Tapping a row either plays it through the F_PlayerManager
 * singleton or downloads it. F_Constants.isShowJmd picks one of two layouts: a single JMD list
 * paged by the API's next URL, or a tabbed pager with KG, VK, YouTube, KW and Juc lists. Network
 * work runs on OkHttp callbacks or F_AsyncTaskParallel threads, and views are changed only through
 * runOnUiThread. Adapters must be built in onCreateView before startSearch runs, because
 * startSearch notifies them and the tasks append to their lists.
 */
package com.kunminx.mymusicplayer.f_ui.e_page;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.free.music.downloader.erersd.R;
import com.github.kiulian.downloader.model.videos.VideoInfo;
import com.github.kiulian.downloader.model.videos.formats.AudioFormat;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.mymusicplayer.F_App;
import com.kunminx.mymusicplayer.GetYoutubeListener;
import com.kunminx.mymusicplayer.GetYoutubeVideoTask;
import com.kunminx.mymusicplayer.databinding.AdapterPlayItemBinding;
import com.kunminx.mymusicplayer.databinding.FragmentSearchBinding;
import com.kunminx.mymusicplayer.f_bridge.f_request.F_MusicRequestViewModel;
import com.kunminx.mymusicplayer.f_bridge.f_state.F_SearchViewModel;
import com.kunminx.mymusicplayer.f_data.f_bean.F_TestAlbum;
import com.kunminx.mymusicplayer.f_player.F_PlayerManager;
import com.kunminx.mymusicplayer.f_ui.IOnItemClickListener;
import com.kunminx.mymusicplayer.f_ui.SearchHistoryAdapter;
import com.kunminx.mymusicplayer.f_ui.e_base.F_BaseFragment;
import com.kunminx.mymusicplayer.f_ui.e_helper.F_DrawerCoordinateHelper;
import com.kunminx.mymusicplayer.f_util.F_Constants;
import com.kunminx.mymusicplayer.f_util.F_DownloadedActivity;
import com.kunminx.mymusicplayer.f_util.F_Music;
import com.kunminx.mymusicplayer.f_util.F_MusicDownloader;
import com.kunminx.mymusicplayer.f_util.F_ToastUtils;
import com.kunminx.mymusicplayer.f_youtube.F_AsyncTaskParallel;
import com.kunminx.mymusicplayer.f_youtube.F_GetDesiredStreamListener;
import com.kunminx.mymusicplayer.f_youtube.F_GetVideoStreamTask;
import com.kunminx.mymusicplayer.f_youtube.F_GetYouTubeVideos;
import com.kunminx.mymusicplayer.f_youtube.F_NewPipeService;
import com.kunminx.mymusicplayer.f_youtube.F_NewPipeVideoBySearch;
import com.kunminx.mymusicplayer.f_youtube.F_StreamMetaData;
import com.kunminx.mymusicplayer.f_youtube.YoutubeMusicBySearch;
import com.kunminx.player.bean.base.BaseArtistItem;
import com.kunminx.player.bean.base.BaseMusicItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;

/**
 * Fields are public and shared by the fragment, its inner task classes and many anonymous
 * callbacks. Each result list is handed to its adapter by reference, so appending to the list and
 * then calling notifyDataSetChanged is how new rows appear.
 */
public class SearchFragment extends F_BaseFragment {
    public FragmentSearchBinding mBinding;
    public F_SearchViewModel mSearchViewModel;
    public F_MusicRequestViewModel mMusicRequestViewModel;
    /**
     * One adapter per source; mAdapter serves mKGMusiclist. Each is created once by its display
     * method, except mvkAdapter, which getVKMusicList builds anew on every search. In JMD mode
     * only mjmdAdapter is created and the others stay null.
     */
    public SimpleBaseBindingAdapter<F_TestAlbum.TestMusic, AdapterPlayItemBinding> mAdapter, mKWAdapter, mvkAdapter, mYoutubeAdapter, mjmdAdapter, mjucdAdapter;
    /**
     * page_KW is the 1-based pn value sent with the KW request, and it rises by one after each
     * parsed page; startSearch resets both counters to 1.
     */
    public int pageNo = 1, page_KW = 1;
    public boolean isLoadMore = false;
    /**
     * True while a KW request is in flight. The KW scroll listener checks it, so reaching the end
     * of the list many times still starts only one request at a time.
     */
    public boolean isKWMore;
    /**
     * The current query, used by the paging requests, by the isShowSong gate on every source and
     * in the album ids given to the player. It starts empty, so when getArguments() is null no
     * search starts in onViewCreated.
     */
    public String searchKey = "";
    public List<F_TestAlbum.TestMusic> mKGMusiclist = new ArrayList<>();
    public List<F_TestAlbum.TestMusic> mVKMusiclist = new ArrayList<>();
    public List<F_TestAlbum.TestMusic> mYoutubeMusiclist = new ArrayList<>();
    public List<F_TestAlbum.TestMusic> mKWMusiclist = new ArrayList<>();
    public List<F_TestAlbum.TestMusic> mJMDMusiclist = new ArrayList<>();
    public List<F_TestAlbum.TestMusic> mJucMusiclist = new ArrayList<>();
    /**
     * Paging cursors: the scroll listeners pass the same object to a new task, so each
     * getNextVideos call continues from the previous page. They stay null until a search creates
     * them, which is why the scroll listeners check for null first.
     */
    public F_GetYouTubeVideos getYouTubeVideos, getJuiceVideos, getKGVideos;
    /**
     * These record the last fully visible row when a YouTube or KW load-more starts.
     */
    public int youtubePos = 0;
    public int kwPosition = 0;
    public RecyclerView rvSearchHistory;
    public SearchView searchView;
    public SearchHistoryAdapter searchHistoryAdapter;
    public ProgressDialog dialog;
    /**
     * Raw list shared with searchHistoryAdapter. GetSuggestions fills it with query suggestions,
     * and it is emptied on submit or when the text becomes empty.
     */
    public ArrayList historys = new ArrayList();
    /**
     * The row chosen for download. download() and onRequestPermissionsResult read its url and
     * title, so every download path sets it just before calling them.
     */
    public F_TestAlbum.TestMusic currentMusic;
    public int page_Juc = 0;

    /**
     * JMD paging state. page_jmd counts loaded pages, and 0 means the first URL is built from the
     * query. isJmdMore blocks overlapping requests, and jmdUrl holds the next-page URL from the
     * last response.
     */
    public int page_jmd = 0;
    public int jmdpos = 0;
    public boolean isJmdMore = false;
    public String jmdUrl = "";

    public SearchFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ViewModels are scoped to this fragment. The search one is bound into the layout and
        // drives tab setup and the page asset.
        mSearchViewModel = ViewModelProviders.of(this).get(F_SearchViewModel.class);
        mMusicRequestViewModel = ViewModelProviders.of(this).get(F_MusicRequestViewModel.class);
        // Registers the drawer helper singleton as an observer of this fragment's lifecycle.
        getLifecycle().addObserver(F_DrawerCoordinateHelper.getInstance());

        // getArguments() is null when the fragment was created without a bundle. The exception is
        // swallowed and searchKey keeps its earlier value.
        try {
            searchKey = getArguments().getString("SEARCHKEY");
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating and binding by hand makes mBinding available to every setup method called
        // later in this method.
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        mBinding = FragmentSearchBinding.bind(view);
        // ClickProxy receives the layout's back and downloads clicks through data binding.
        mBinding.setClick(new ClickProxy());
        mBinding.setVm(mSearchViewModel);

        // One shared progress dialog serves stream lookups and downloads. showLoading rebuilds it
        // if it is null, and hideLoading dismisses it only while it is showing.
        dialog = new ProgressDialog(getContext());
        dialog.setMessage("Loading ...");
        dialog.setCancelable(true);

        // The suggestion list sits over the results and is shown or hidden by the query listener
        // in onViewCreated.
        rvSearchHistory = view.findViewById(R.id.rv_search_suggestion);

        searchHistoryAdapter = new SearchHistoryAdapter(getContext(), historys);
        // Uses the layout manager that catches IndexOutOfBoundsException in onLayoutChildren,
        // because historys is cleared and refilled from several callbacks between layout passes.
        rvSearchHistory.setLayoutManager(new SearchFragment.RecyclerViewNoBugLinearLayoutManager(getContext()));
        rvSearchHistory.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onItemClick(String key) {
                // Passing true submits the query, which runs onQueryTextSubmit: it starts the
                // search, clears the suggestions and hides them.
                searchView.setQuery(key, true);
                if (searchView != null) {
                    searchView.clearFocus();
                }
            }
        });

        // The two modes exclude each other. JMD mode shows only pagerJmd and wires only the JMD
        // scroll listener. The else branch builds the four tabbed adapters and their listeners.
        if (F_Constants.isShowJmd(getContext())) {
            mBinding.pagerJmd.setVisibility(View.VISIBLE);
            mBinding.viewPager.setVisibility(View.GONE);
            mBinding.tabLayout.setVisibility(View.GONE);
            mBinding.rvJmd.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManage = recyclerView.getLayoutManager();
                    // The cast expects rvJmd to use a LinearLayoutManager. Load-more fires when
                    // the last completely visible row is the final row; for example, with 20 rows
                    // it fires once row 19 is fully shown and no request is pending.
                    int lastVisibleItem = ((LinearLayoutManager) layoutManage).findLastCompletelyVisibleItemPosition();
                    int totalItemCount = layoutManage.getItemCount();
                    if (lastVisibleItem == totalItemCount - 1 && !isJmdMore) {
                        jmdpos = lastVisibleItem;
                        // getJMDMusic ignores the query once page_jmd is above 0 and fetches the
                        // stored jmdUrl instead.
                        getJMDMusic(searchKey);
                    }
                }
            });

            // Only builds the JMD adapter; the first JMD request comes from startSearch.
            getJMDMusicList();
        } else {

            mBinding.pagerJmd.setVisibility(View.GONE);
            mBinding.viewPager.setVisibility(View.VISIBLE);
            mBinding.tabLayout.setVisibility(View.VISIBLE);

            // The adapters are created here, before any search, because startSearch calls
            // notifyDataSetChanged on mAdapter, mjucdAdapter, mYoutubeAdapter and mKWAdapter.
            // mvkAdapter is the exception and is built inside getVKMusicList.
            getYoutubeMusics();
            displayKwList();
            displaySearchResult();
            displayJuice();
            mBinding.rvJuc.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManage = recyclerView.getLayoutManager();
                    int lastVisibleItem = ((LinearLayoutManager) layoutManage).findLastCompletelyVisibleItemPosition();
                    int totalItemCount = layoutManage.getItemCount();
                    // The Juc list has no in-flight flag, unlike KW and JMD. Every scroll event
                    // that finds the end visible while getJuiceVideos exists starts another
                    // GetJuiceMusic task on the same cursor.
                    if (lastVisibleItem == totalItemCount - 1) {
                        if (getJuiceVideos != null) {
                            mBinding.pbJucLoading.setVisibility(View.VISIBLE);
                            new GetJuiceMusic(getJuiceVideos).executeInParallel();
                        }
                    }
                }
            });

            mBinding.rvKg.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManage = recyclerView.getLayoutManager();
                    int lastVisibleItem = ((LinearLayoutManager) layoutManage).findLastCompletelyVisibleItemPosition();
                    int totalItemCount = layoutManage.getItemCount();
                    // Same end-of-list rule as the Juc list. The task reuses getKGVideos, so the
                    // new page follows the last one fetched for this query.
                    if (lastVisibleItem == totalItemCount - 1) {
                        if (getKGVideos != null) {
                            isLoadMore = true;
                            mBinding.pbKgLoading.setVisibility(View.VISIBLE);
                            new GetKGMusic(getKGVideos).executeInParallel();
                        }
                    }
                }
            });

            mBinding.rvYoutube.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManage = recyclerView.getLayoutManager();
                    int lastVisibleItem = ((LinearLayoutManager) layoutManage).findLastCompletelyVisibleItemPosition();
                    int totalItemCount = layoutManage.getItemCount();
                    // Same end-of-list rule. The last visible index goes into youtubePos before
                    // another page is fetched from getYouTubeVideos.
                    if (lastVisibleItem == totalItemCount - 1) {
                        if (getYouTubeVideos != null) {
                            isLoadMore = true;
                            mBinding.pbYoutubeLoading.setVisibility(View.VISIBLE);
                            youtubePos = lastVisibleItem;
                            new GetYoutubeMusic(getYouTubeVideos).executeInParallel();
                        }
                    }
                }
            });

            mBinding.rvKw.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManage = recyclerView.getLayoutManager();
                    int lastVisibleItem = ((LinearLayoutManager) layoutManage).findLastCompletelyVisibleItemPosition();
                    int totalItemCount = layoutManage.getItemCount();
                    // getKWMusicList sets isKWMore to true, and its response or failure handler
                    // sets it back to false, so only one KW page loads at a time.
                    if (lastVisibleItem == totalItemCount - 1 && !isKWMore) {
                        kwPosition = lastVisibleItem;
                        getKWMusicList();
                    }
                }
            });
        }

        // The YouTube page and tab are removed when the app-level isTubeDownload flag is off or
        // hasSim returns false. removeTabAt(3) expects the YouTube tab to be the fourth tab. The
        // YouTube adapter and its searches are still set up and run.
        if (!F_App.getFreeMusic().isTubeDownload() || !hasSim()) {
            mBinding.viewPager.removeView(mBinding.pagerYoutube);
            mBinding.tabLayout.removeTabAt(3);
        }

        return view;
    }
    /**
     * Returns true only when the SIM state is SIM_STATE_READY; absent, locked or unknown states
     * give false. Any exception, such as a null context, gives true.
     */
    public boolean hasSim(){

        try{
            TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
            if(telephonyManager.getSimState()==TelephonyManager.SIM_STATE_READY){

                return true;
            }else {

                return false;
            }
        }catch ( Exception e){

            return true;
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These view-model values are read by the bound layout to set up its tabs and load the
        // summary page asset.
        mSearchViewModel.initTabAndPage.set(true);
        mSearchViewModel.pageAssetPath.set("summary.html");
        searchView = view.findViewById(R.id.search_view);
        // Expands the SearchView at once, so the field is open when the screen appears.
        searchView.onActionViewExpanded();
        searchView.setQueryHint("Search Music");
        // When this setQuery submits, the query listener is not yet attached, so it fires no
        // callback. The initial search therefore runs only through the explicit startSearch call
        // below, and only for a non-empty key.
        searchView.setQuery(searchKey, true);
        if (!searchKey.isEmpty()) {
            if (searchView != null) {
                searchView.clearFocus();
            }
            startSearch(searchKey);
        }

        // The listener is attached after the initial query, so later submits and text edits are
        // the only events it sees.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The notice appears while the ShowToast preference is still true and never in JMD
                // mode. It repeats on each submit until Got it is pressed.
                if (isShowAdNoticeDialog(getContext())) {
                    if (!F_Constants.isShowJmd(getContext())) {
                        removeAdDialog();
                    }
                }
                // Clears and hides the suggestions before searching, so they do not sit over the
                // new results.
                historys.clear();
                searchHistoryAdapter.notifyDataSetChanged();

                if (rvSearchHistory.getVisibility() == View.VISIBLE) {
                    rvSearchHistory.setVisibility(View.GONE);
                }

                startSearch(query);

                if (searchView != null) {
                    searchView.clearFocus();
                }
                // Returning false leaves SearchView's default submit handling in place after this
                // handler.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Any text change shows the suggestion list. Non-empty text starts a
                // GetSuggestions task whose results replace historys. Empty text clears the list
                // and hides it again.
                if (rvSearchHistory.getVisibility() == View.GONE) {
                    rvSearchHistory.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(newText)) {
                    new GetSuggestions(newText).executeInParallel();
                } else {
                    historys.clear();
                    searchHistoryAdapter.notifyDataSetChanged();
                    if (rvSearchHistory.getVisibility() == View.VISIBLE) {
                        rvSearchHistory.setVisibility(View.GONE);
                    }
                }
                return false;
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so Got it is the only way out. That button dismisses it and
     * stores the opt-out, so isShowAdNoticeDialog returns false afterwards.
     */
    public final void removeAdDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        AlertDialog alert = alertDialogBuilder.setTitle("Notice").setCancelable(false)
                .setMessage("You can download music and listen online for free just by watching ads")
                .setNegativeButton("Got it", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // never ask me again
                        neverShowAdNoticeDialog();
                    }
                }).create();
        alert.show();
    }

    /**
     * Reads ShowToast from the private customSetting preferences and defaults to true, so the
     * notice keeps appearing until neverShowAdNoticeDialog writes false.
     */
    public boolean isShowAdNoticeDialog(Context context) {
        SharedPreferences pref = context.getSharedPreferences("customSetting", Context.MODE_PRIVATE);
        return pref.getBoolean("ShowToast", true);
    }

    public void neverShowAdNoticeDialog() {
        SharedPreferences pref = getContext().getSharedPreferences("customSetting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("ShowToast", false);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the next submit already reads false.
        editor.apply();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * LinearLayoutManager whose layout pass catches IndexOutOfBoundsException and prints it. The
     * pass stops partway instead of crashing when the adapter's list changed under it.
     */
    public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {
        public RecyclerViewNoBugLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets paging and restarts every source for the query. In JMD mode only the JMD list is
     * cleared and requested. Otherwise five lists are cleared and five requests start at once.
     * mVKMusiclist is cleared without a notify because getVKMusicList attaches a new adapter.
     */
    public final void startSearch(String query) {
        isLoadMore = false;
        isKWMore = false;
        searchKey = query;
        pageNo = 1;
        page_KW = 1;
        // page_jmd of 0 makes getJMDMusic build a fresh first-page URL from the query instead of
        // reusing jmdUrl.
        page_jmd = 0;
        if (F_Constants.isShowJmd(getContext())) {
            mJMDMusiclist.clear();
            getJMDMusic(query);
        } else {
            mKGMusiclist.clear();
            mVKMusiclist.clear();
            mYoutubeMusiclist.clear();
            mKWMusiclist.clear();
            mJucMusiclist.clear();
            // Notifying right after clearing empties the visible rows at once, before any source
            // answers.
            mAdapter.notifyDataSetChanged();
            mjucdAdapter.notifyDataSetChanged();
            mYoutubeAdapter.notifyDataSetChanged();
            mKWAdapter.notifyDataSetChanged();
            // The five sources run at the same time and finish in any order. Each one hides only
            // its own progress bar and empty view.
            getVKMusicList(query);
            searchYoutube(query);
            getKWMusicList();
            kgSearchList(query);
            getJuiceMusicList();
        }
    }

    /**
     * Builds the Juc adapter over mJucMusiclist. Rows carry a musicId but no url until a stream is
     * resolved. The resolved url is stored on the item, so later taps on that row skip the lookup.
     * getTubeEngine picks the resolver: "2" uses GetYoutubeVideoTask, and any other value uses
     * getDesiredStream.
     */
    public final void displayJuice() {
        mjucdAdapter = new SimpleBaseBindingAdapter<F_TestAlbum.TestMusic, AdapterPlayItemBinding>(
                getContext(), R.layout.adapter_play_item) {
            @Override
            protected void onSimpleBindItem(AdapterPlayItemBinding binding, F_TestAlbum.TestMusic item, RecyclerView.ViewHolder holder) {
                binding.tvTitle.setText(item.getTitle());
                binding.tvArtist.setText(item.getArtist().getName());
                Glide.with(binding.ivCover.getContext())
                        .load(item.getCoverImg())
                        .into(binding.ivCover);
                // Download tap: a cached url downloads at once. Otherwise the stream is resolved
                // first, and only then are currentMusic set and download called.
                binding.ivDownload.setOnClickListener(v -> {
                    F_Constants.showDownload();
                    if (item.getUrl() != null && !"".equals(item.getUrl())) {
                        hideLoading();
                        currentMusic = item;
                        download();
                    } else {
                        showLoading();
                        // The engine string is read on every tap, so a change to it applies to the
                        // next tap without rebuilding the adapter.
                        if (F_App.getFreeMusic().getTubeEngine().equals("2")) {
                            GetYoutubeVideoTask taskRunner = new GetYoutubeVideoTask(item.getMusicId(), new GetYoutubeListener() {
                                @Override
                                public void onGet(VideoInfo videoInfo) {
                                    try {
                                        hideLoading();
                                        // Takes the first audio-only format, and when there is
                                        // none falls back to the best format with both video and
                                        // audio. Any exception here shows No data and starts no
                                        // download.
                                        List<AudioFormat> list = videoInfo.audioFormats();
                                        String url = "";
                                        if (list.isEmpty()) {
                                            url = videoInfo.bestVideoWithAudioFormat().url();
                                        } else {
                                            url = list.get(0).url();
                                        }
                                        item.setUrl(url);
                                        currentMusic = item;
                                        download();
                                    } catch (Exception e) {
                                        F_ToastUtils.show("No data");
                                    }

                                }

                                @Override
                                public void onError(String error) {
                                    F_ToastUtils.show("Please try again");
                                    hideLoading();
                                }
                            });
                            taskRunner.executeInParallel();
                        } else {
                            // The download path passes isAudio true and the play path passes
                            // false. On success the dialog stays open, and the Downloader
                            // callbacks close it when the download starts, finishes or fails.
                            getDesiredStream(item.getMusicId(), new F_GetDesiredStreamListener() {
                                @Override
                                public void onGetDesiredStream(F_StreamMetaData streamMetaData) {
                                    String url = streamMetaData.getUri().toString();
                                    item.setUrl(url);
                                    currentMusic = item;
                                    download();
                                }

                                @Override
                                public void onGetDesiredStreamError(String error) {
                                    F_ToastUtils.show("Please try again");
                                    hideLoading();
                                }
                            }, true);
                        }

                    }


                });

                // Play tap: with a cached url, the whole Juc list is loaded as one album and the
                // tapped adapter position is played. This works because mJucMusiclist is the same
                // list the adapter shows, so player index and row index match.
                binding.getRoot().setOnClickListener(v -> {
                    F_Constants.showAd();
                    if (item.getUrl() != null && !"".equals(item.getUrl())) {
                        hideLoading();
                        F_TestAlbum album = new F_TestAlbum();
                        album.setMusics(mJucMusiclist);
                        album.setAlbumMid("YOUTUBE");
                        F_PlayerManager.getInstance().loadAlbum(album);
                        F_PlayerManager.getInstance().playAudio(holder.getAdapterPosition());
                    } else {
                        showLoading();
                        if (F_App.getFreeMusic().getTubeEngine().equals("2")) {

                            // Same format choice as the download path. After resolving, the whole
                            // Juc list is loaded as an album so the player can move to nearby
                            // rows, whose urls may still be empty.
                            GetYoutubeVideoTask taskRunner = new GetYoutubeVideoTask(item.getMusicId(), new GetYoutubeListener() {
                                @Override
                                public void onGet(VideoInfo videoInfo) {
                                    hideLoading();
                                    try {
                                        List<AudioFormat> list = videoInfo.audioFormats();
                                        String url = "";
                                        if (list.isEmpty()) {
                                            url = videoInfo.bestVideoWithAudioFormat().url();
                                        } else {
                                            url = list.get(0).url();
                                        }
                                        item.setUrl(url);

                                        F_TestAlbum album = new F_TestAlbum();
                                        // Before loading, both the album and this item get a
                                        // TestArtist with an empty name, replacing the artist
                                        // shown in the row.
                                        BaseArtistItem baseArtistItem = new F_TestAlbum.TestArtist();

                                        album.setMusics(mJucMusiclist);
                                        album.setAlbumMid("YOUTUBE");
                                        baseArtistItem.setName("");
                                        album.setArtist(baseArtistItem);
                                        item.setArtist(baseArtistItem);
                                        F_PlayerManager.getInstance().loadAlbum(album);
                                        // getAdapterPosition returns NO_POSITION when the row left
                                        // the adapter during the lookup, for example after a new
                                        // search cleared the list. In that case nothing plays and
                                        // Play failed is shown.
                                        int po = holder.getAdapterPosition();
                                        if (po != RecyclerView.NO_POSITION) {
                                            F_PlayerManager.getInstance().playAudio(po);
                                        } else {
                                            F_ToastUtils.show("Play failed");
                                        }

                                    } catch (Exception e) {
                                        F_ToastUtils.show("No data");
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    F_ToastUtils.show("Please try again");
                                    hideLoading();
                                }
                            });
                            taskRunner.executeInParallel();
                        } else {
                            getDesiredStream(item.getMusicId(), new F_GetDesiredStreamListener() {
                                @Override
                                public void onGetDesiredStream(F_StreamMetaData streamMetaData) {
                                    hideLoading();
                                    String url = streamMetaData.getUri().toString();
                                    item.setUrl(url);

                                    F_TestAlbum album = new F_TestAlbum();
                                    BaseArtistItem baseArtistItem = new F_TestAlbum.TestArtist();

                                    album.setMusics(mJucMusiclist);
                                    album.setAlbumMid("YOUTUBE");
                                    baseArtistItem.setName("");
                                    album.setArtist(baseArtistItem);
                                    item.setArtist(baseArtistItem);
                                    F_PlayerManager.getInstance().loadAlbum(album);
                                    int po = holder.getAdapterPosition();
                                    if (po != RecyclerView.NO_POSITION) {
                                        F_PlayerManager.getInstance().playAudio(po);
                                    } else {
                                        F_ToastUtils.show("Play failed");
                                    }
                                }

                                @Override
                                public void onGetDesiredStreamError(String error) {
                                    F_ToastUtils.show("Please try again");
                                    hideLoading();
                                }
                            }, false);
                        }
                    }

                });
            }
        }.setList(mJucMusiclist);
        mBinding.rvJuc.setAdapter(mjucdAdapter);
    }

    /**
     * Starts a fresh Juc search: a new YoutubeMusicBySearch cursor gets the query, and its first
     * page is fetched on a background task. If init throws IOException, the progress bar hides and
     * the empty view shows.
     */
    public final void getJuiceMusicList() {
        mBinding.pbJucLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicJuc.setVisibility(View.GONE);
        try {
            // Replacing the cursor drops paging from the previous query, so later scroll
            // load-mores follow this search.
            getJuiceVideos = new YoutubeMusicBySearch();
            getJuiceVideos.init();
            // startSearch sets searchKey before calling here, so the cursor always receives the
            // submitted query.
            if (searchKey != null) {
                getJuiceVideos.setQuery(searchKey);
            }
            // Rows arrive through GetJuiceMusic, which appends to mJucMusiclist on the UI thread.
            new GetJuiceMusic(getJuiceVideos).executeInParallel();
        } catch (IOException e) {
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.pbJucLoading.setVisibility(View.GONE);
                        mBinding.noMusicJuc.setVisibility(View.VISIBLE);
                    }
                });
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Builds the KG adapter, mAdapter, over mKGMusiclist. Unlike the Juc and YouTube lists, both
     * tap paths here always resolve through GetYoutubeVideoTask, whatever getTubeEngine returns.
     */
    public final void displaySearchResult() {
        mAdapter = new SimpleBaseBindingAdapter<F_TestAlbum.TestMusic, AdapterPlayItemBinding>(
                getContext(), R.layout.adapter_play_item) {
            @Override
            protected void onSimpleBindItem(AdapterPlayItemBinding binding, F_TestAlbum.TestMusic item, RecyclerView.ViewHolder holder) {

                binding.tvTitle.setText(item.getTitle());
                binding.tvArtist.setText(item.getArtist().getName());
                Glide.with(binding.ivCover.getContext())
                        .load(item.getCoverImg())
                        .into(binding.ivCover);
                // Download tap: a cached url downloads directly without showing the dialog.
                // Otherwise the dialog shows while the stream is resolved.
                binding.ivDownload.setOnClickListener(v -> {
                    F_Constants.showDownload();
                    if (item.getUrl() != null && !"".equals(item.getUrl())) {
                        currentMusic = item;
                        download();
                    } else {
                        showLoading();
                        // On success the dialog stays up until a Downloader callback closes it. A
                        // failure inside onGet shows only a toast.
                        GetYoutubeVideoTask taskRunner = new GetYoutubeVideoTask(item.getMusicId(), new GetYoutubeListener() {
                            @Override
                            public void onGet(VideoInfo videoInfo) {
                                try {
                                    List<AudioFormat> list = videoInfo.audioFormats();
                                    String url = "";
                                    if (list.isEmpty()) {
                                        url = videoInfo.bestVideoWithAudioFormat().url();
                                    } else {
                                        url = list.get(0).url();
                                    }
                                    item.setUrl(url);
                                    currentMusic = item;
                                    download();
                                } catch (Exception e) {
                                    F_ToastUtils.show("Please try again");
                                }
                            }

                            @Override
                            public void onError(String error) {
                                F_ToastUtils.show("Please try again");
                                hideLoading();
                            }
                        });
                        taskRunner.executeInParallel();
                    }


                });
                // Play tap with a cached url loads all of mKGMusiclist as an album and plays the
                // tapped position, so player index and row index line up.
                binding.getRoot().setOnClickListener(v -> {
                    F_Constants.showAd();
                    if (item.getUrl() != null && !"".equals(item.getUrl())) {

                        F_TestAlbum album = new F_TestAlbum();
                        album.setMusics(mKGMusiclist);
                        album.setAlbumMid("YOUTUBE");
                        F_PlayerManager.getInstance().loadAlbum(album);
                        F_PlayerManager.getInstance().playAudio(holder.getAdapterPosition());
                    } else {
                        showLoading();
                        // Resolves the url, resets the artist to an empty TestArtist, then loads
                        // the whole KG list and plays the row's current position if it is still
                        // bound.
                        GetYoutubeVideoTask taskRunner = new GetYoutubeVideoTask(item.getMusicId(), new GetYoutubeListener() {
                            @Override
                            public void onGet(VideoInfo videoInfo) {
                                try {
                                    hideLoading();
                                    List<AudioFormat> list = videoInfo.audioFormats();
                                    String url = "";
                                    if (list.isEmpty()) {
                                        url = videoInfo.bestVideoWithAudioFormat().url();
                                    } else {
                                        url = list.get(0).url();
                                    }
                                    item.setUrl(url);

                                    F_TestAlbum album = new F_TestAlbum();
                                    BaseArtistItem baseArtistItem = new F_TestAlbum.TestArtist();

                                    album.setMusics(mKGMusiclist);
                                    album.setAlbumMid("YOUTUBE");
                                    baseArtistItem.setName("");
                                    album.setArtist(baseArtistItem);
                                    item.setArtist(baseArtistItem);
                                    F_PlayerManager.getInstance().loadAlbum(album);
                                    int po = holder.getAdapterPosition();
                                    if (po != RecyclerView.NO_POSITION) {
                                        F_PlayerManager.getInstance().playAudio(po);
                                    }
                                } catch (Exception e) {
                                    F_ToastUtils.show("Please try again");
                                }
                            }

                            @Override
                            public void onError(String error) {
                                F_ToastUtils.show("Please try again");
                                hideLoading();
                            }
                        });
                        taskRunner.executeInParallel();
                    }

                });
            }
        }.setList(mKGMusiclist);
        mBinding.rvKg.setAdapter(mAdapter);


    }

    /**
     * Starts a KG search with its own F_NewPipeVideoBySearch cursor. It is separate from the
     * YouTube cursor even though both use the same class, so the two lists page independently.
     */
    public final void kgSearchList(String query) {
        mBinding.pbKgLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicKg.setVisibility(View.GONE);
        try {
            // A new cursor for each search means a scroll load-more fetches the next page of this
            // query, not of an earlier one.
            getKGVideos = new F_NewPipeVideoBySearch();
            getKGVideos.init();
            if (query != null) {
                getKGVideos.setQuery(query);
            }

            // Rows arrive through GetKGMusic, which appends to mKGMusiclist and notifies mAdapter
            // on the UI thread.
            new GetKGMusic(getKGVideos).executeInParallel();
        } catch (IOException e) {
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.pbKgLoading.setVisibility(View.GONE);
                        mBinding.noMusicKg.setVisibility(View.VISIBLE);
                    }
                });
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Targets of the layout's click bindings. back navigates up and then shows an ad. download
     * opens F_DownloadedActivity and then calls showLocal.
     */
    public class ClickProxy {
        public void back() {
            nav().navigateUp();
            F_Constants.showAd();
        }

        public void download() {
            Intent intent = new Intent(getContext(), F_DownloadedActivity.class);
            startActivity(intent);
            F_Constants.showLocal();
        }
    }

    // Handle download event
    private void download() {
        // Reads url and title from currentMusic, which every caller sets first. Each call creates
        // a new Downloader, whose callbacks close the shared dialog.
        Downloader downloader = new Downloader();
        downloader.setContex(getContext())
                .setDownloadUrl(currentMusic.getUrl())
                .setTitle(currentMusic.getTitle())
                .download();
    }

    /**
     * Responds to the F_MusicDownloader callbacks only by dismissing the shared progress dialog.
     * Start, completion and error all close it.
     */
    public class Downloader extends F_MusicDownloader {
        @Override
        public void onDownloadComplete(String downloadedFilePath) {
            hideLoading();
        }

        @Override
        public void onFileDownloadStarted() {
            hideLoading();
        }

        @Override
        public void onDownloadError() {
            hideLoading();
        }

        /**
         * Progress updates are ignored, so the screen shows no progress once the dialog is closed.
         */
        @Override
        public void onDownloading(int progress, int total) {
        }
    }

    /**
     * Only request code 1949 is handled. If the first result is granted, the download of
     * currentMusic starts with the same steps as download(); a denial or an empty result only
     * shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1949) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Downloader downloader = new Downloader();
                downloader.setContex(getContext())
                        .setDownloadUrl(currentMusic.getUrl())
                        .setTitle(currentMusic.getTitle())
                        .download();
            } else {
                F_ToastUtils.show("For download music,please give us storage permission");
            }
        }
    }

    /**
     * Builds a new VK adapter, then fetches an HTML page for the query and scrapes rows from the
     * ul.playlist li entries. Each scraped row already has its play url, so taps play or download
     * with no lookup, and rows without one show Song does not exist. The adapter is attached to
     * rvVk only when the response arrives.
     */
    public void getVKMusicList(String query) {
        mvkAdapter = new SimpleBaseBindingAdapter<F_TestAlbum.TestMusic, AdapterPlayItemBinding>(
                getContext(), R.layout.adapter_play_item) {
            @Override
            protected void onSimpleBindItem(AdapterPlayItemBinding binding, F_TestAlbum.TestMusic item, RecyclerView.ViewHolder holder) {
                binding.tvTitle.setText(item.getTitle());
                binding.tvArtist.setText(item.getArtist().getName());


                // VK download shows the download ad only when a url exists, then sets currentMusic
                // and downloads.
                binding.ivDownload.setOnClickListener(v -> {

                    if (item.getUrl() != null && !item.getUrl().isEmpty()) {
                        F_Constants.showDownload();
                        currentMusic = item;
                        download();
                    } else {
                        F_ToastUtils.show("Song does not exist");
                    }

                });

                // Plays from all of mVKMusiclist at the tapped position. The album id is the query
                // followed by VK, so each query gets its own id.
                binding.getRoot().setOnClickListener(v -> {
                    F_Constants.showAd();
                    F_ToastUtils.show("Loading song");
                    if (item.getUrl() != null && !item.getUrl().isEmpty()) {
                        F_TestAlbum album = new F_TestAlbum();
                        album.setMusics(mVKMusiclist);
                        album.setAlbumMid(query + "VK");
                        F_PlayerManager.getInstance().loadAlbum(album);
                        F_PlayerManager.getInstance().playAudio(holder.getAdapterPosition());
                    } else {
                        F_ToastUtils.show("Song does not exist");
                    }

                });
            }
        };
        // Uri.encode percent-encodes the query before it goes into the path, so spaces or slashes
        // in it stay inside one segment.
        String url = "https://rilds.com/song/1847481320-" + Uri.encode(query) + "/";
        mBinding.pbSearchLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicVk.setVisibility(View.GONE);
        // The browser-style User-Agent header is sent with this request and is the only header it
        // adds.
        Request okRequest = new Request.Builder()
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/131.0.0.0 Safari/537.36 Edg/131.0.0.0")
                .url(url)
                .build();
        // OkHttp runs these callbacks on a worker thread, so views change only inside
        // runOnUiThread. When the fragment is detached, getActivity() is null and the exception is
        // swallowed.
        F_Constants.getOkhttpClient().newCall(okRequest).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbSearchLoading.setVisibility(View.GONE);
                            mBinding.noMusicVk.setVisibility(View.VISIBLE);
                            F_ToastUtils.show("Please try again");
                        }
                    });
                } catch (Exception ex) {

                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read and parsed on the OkHttp thread; only list building and view
                // changes are posted to the UI thread.
                Document doc = Jsoup.parse(response.body().string());
                // Each li element becomes one candidate row; the inner selectors below read its
                // play url, title and artist.
                Elements musics = doc.select("ul.playlist li");
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbSearchLoading.setVisibility(View.GONE);
                            mBinding.noMusicVk.setVisibility(View.GONE);
                            // isShowSong(searchKey) gates the whole query. When it fails, no rows
                            // are added and the empty view shows.
                            if (F_Constants.isShowSong(searchKey)) {
                                for (int k = 0; k < musics.size(); k++) {
                                    Element musicDoc = musics.get(k);
                                    F_TestAlbum.TestMusic musicItem = new F_TestAlbum.TestMusic();
                                    F_TestAlbum.TestArtist testArtist = new F_TestAlbum.TestArtist();

                                    // The play url comes from the data-url attribute of the play
                                    // link. A missing element gives an empty string, which the
                                    // click handlers treat as no song.
                                    String playUrl = musicDoc.select("div.playlist-btn a.playlist-play").attr("data-url");

                                    String name = musicDoc.select("div.playlist-name span.playlist-name-title a em").text();

                                    String singer = musicDoc.select("div.playlist-name span.playlist-name-artist a").text();

                                    testArtist.setName(singer);
                                    musicItem.setType(BaseMusicItem.Type.VK);
                                    musicItem.setArtist(testArtist);
                                    musicItem.setUrl(playUrl);
                                    musicItem.setTitle(name);
                                    // A row is kept only when both its title and its artist pass
                                    // the filters.
                                    if (F_Constants.isShowSong(name) && F_Constants.isShowSinger(singer)) {
                                        mVKMusiclist.add(musicItem);
                                    }
                                }
                            } else {
                                mBinding.noMusicVk.setVisibility(View.VISIBLE);
                            }
                            // setList and setAdapter run on every response, because mvkAdapter is
                            // new for each search.
                            mvkAdapter.setList(mVKMusiclist);
                            mBinding.rvVk.setAdapter(mvkAdapter);
                            mvkAdapter.notifyDataSetChanged();

                        }
                    });
                } catch (Exception e) {
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.pbSearchLoading.setVisibility(View.GONE);
                                mBinding.noMusicVk.setVisibility(View.VISIBLE);
                                F_ToastUtils.show("Please try again");
                            }
                        });
                    } catch (Exception ex) {

                    }
                }

            }
        });
    }

    /**
     * Dismisses the dialog only while it is showing. Exceptions, such as one from a window that is
     * already gone, are ignored.
     */
    public final void hideLoading() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Rebuilds the dialog if it is null, then shows it. Failures such as a detached context are
     * swallowed.
     */
    public final void showLoading() {
        try {
            if (dialog == null) {
                dialog = new ProgressDialog(getContext());
                dialog.setMessage("Loading ...");
                dialog.setCancelable(true);
            }

            dialog.show();
        } catch (Exception e) {

        }

    }

    /**
     * Builds the YouTube adapter over mYoutubeMusiclist. Both tap paths resolve the stream on
     * every tap, even when the item already has a url. Playback loads a one-item album, so the
     * player holds only the tapped track.
     */
    public final void getYoutubeMusics() {
        mYoutubeAdapter = new SimpleBaseBindingAdapter<F_TestAlbum.TestMusic, AdapterPlayItemBinding>(
                getContext(), R.layout.adapter_play_item) {
            @Override
            protected void onSimpleBindItem(AdapterPlayItemBinding binding, F_TestAlbum.TestMusic item, RecyclerView.ViewHolder holder) {
                binding.tvTitle.setText(item.getTitle());
                binding.tvArtist.setText(item.getArtist().getName());
                Glide.with(binding.ivCover.getContext())
                        .load(item.getCoverImg())
                        .into(binding.ivCover);
                // Download tap shows the general ad, not the download one, and the engine string
                // picks the resolver as in the Juc list.
                binding.ivDownload.setOnClickListener(v -> {
                    F_Constants.showAd();
                    showLoading();

                    // Engine "2" uses the VideoInfo formats; any other value uses getDesiredStream
                    // with isAudio true and takes its uri.
                    if (F_App.getFreeMusic().getTubeEngine().equals("2")) {
                        GetYoutubeVideoTask taskRunner = new GetYoutubeVideoTask(item.getMusicId(), new GetYoutubeListener() {
                            @Override
                            public void onGet(VideoInfo videoInfo) {
                                hideLoading();
                                try {
                                    List<AudioFormat> list = videoInfo.audioFormats();
                                    String url = "";
                                    if (list.isEmpty()) {
                                        url = videoInfo.bestVideoWithAudioFormat().url();
                                    } else {
                                        url = list.get(0).url();
                                    }
                                    item.setUrl(url);
                                    currentMusic = item;
                                    download();
                                } catch (Exception ex) {
                                    F_ToastUtils.show("Please try again");
                                }


                            }

                            @Override
                            public void onError(String error) {
                                F_ToastUtils.show("Please try again");
                                hideLoading();
                            }
                        });
                        taskRunner.executeInParallel();
                    } else {
                        getDesiredStream(item.getMusicId(), new F_GetDesiredStreamListener() {
                            @Override
                            public void onGetDesiredStream(F_StreamMetaData streamMetaData) {
                                hideLoading();
                                String url = streamMetaData.getUri().toString();
                                item.setUrl(url);
                                currentMusic = item;
                                download();
                            }

                            @Override
                            public void onGetDesiredStreamError(String error) {
                                F_ToastUtils.show("Please try again");
                                hideLoading();
                            }
                        }, true);
                    }

                });
                // Play tap: the track is resolved, given an empty-named artist and loaded as a
                // one-item album.
                binding.getRoot().setOnClickListener(v -> {
                    F_Constants.showAd();
                    showLoading();
                    if (F_App.getFreeMusic().getTubeEngine().equals("2")) {
                        GetYoutubeVideoTask taskRunner = new GetYoutubeVideoTask(item.getMusicId(), new GetYoutubeListener() {
                            @Override
                            public void onGet(VideoInfo videoInfo) {
                                hideLoading();
                                try {
                                    List<AudioFormat> list = videoInfo.audioFormats();
                                    String url = "";
                                    if (list.isEmpty()) {
                                        url = videoInfo.bestVideoWithAudioFormat().url();
                                    } else {
                                        url = list.get(0).url();
                                    }
                                    item.setUrl(url);

                                    F_TestAlbum album = new F_TestAlbum();
                                    BaseArtistItem baseArtistItem = new F_TestAlbum.TestArtist();

                                    // This local list shadows the currentMusic field, so playing
                                    // does not change the row chosen for download.
                                    List<F_TestAlbum.TestMusic> currentMusic = new ArrayList<>();
                                    currentMusic.add(item);

                                    album.setMusics(currentMusic);
                                    album.setAlbumMid("YOUTUBE");
                                    baseArtistItem.setName("");
                                    album.setArtist(baseArtistItem);
                                    item.setArtist(baseArtistItem);
                                    F_PlayerManager.getInstance().loadAlbum(album);
                                    int po = holder.getAdapterPosition();

                                    // The position check only confirms the row is still bound. The
                                    // index played is always 0 because the album holds one item.
                                    if (po != RecyclerView.NO_POSITION) {
                                        F_PlayerManager.getInstance().playAudio(0);
                                    } else {
                                        F_ToastUtils.show("Play failed");
                                    }
                                } catch (Exception e) {
                                    F_ToastUtils.show("Play failed");
                                }
                            }

                            @Override
                            public void onError(String error) {
                                F_ToastUtils.show("Please try again");
                                hideLoading();
                            }
                        });
                        taskRunner.executeInParallel();
                    } else {
                        getDesiredStream(item.getMusicId(), new F_GetDesiredStreamListener() {
                            @Override
                            public void onGetDesiredStream(F_StreamMetaData streamMetaData) {
                                hideLoading();
                                // Unlike the download path, this reads the StreamInfo lists
                                // directly instead of the metadata uri.
                                StreamInfo si = streamMetaData.getStreamInfo();
                                List<VideoStream> vsList = si.getVideoStreams();
                                List<AudioStream> asList = si.getAudioStreams();

                                // Picks the first audio stream, and the first video stream only
                                // when there are no audio streams. For example, zero audio and
                                // three video streams plays video stream 0.
                                String url = asList.isEmpty() ? vsList.get(0).getUrl() : asList.get(0).getUrl();
                                item.setUrl(url);

                                F_TestAlbum album = new F_TestAlbum();
                                BaseArtistItem baseArtistItem = new F_TestAlbum.TestArtist();

                                List<F_TestAlbum.TestMusic> currentMusic = new ArrayList<>();
                                currentMusic.add(item);

                                album.setMusics(currentMusic);
                                album.setAlbumMid("YOUTUBE");
                                baseArtistItem.setName("");
                                album.setArtist(baseArtistItem);
                                item.setArtist(baseArtistItem);
                                F_PlayerManager.getInstance().loadAlbum(album);
                                int po = holder.getAdapterPosition();

                                if (po != RecyclerView.NO_POSITION) {
                                    F_PlayerManager.getInstance().playAudio(0);
                                } else {
                                    F_ToastUtils.show("Play failed");
                                }
                            }

                            @Override
                            public void onGetDesiredStreamError(String error) {
                                F_ToastUtils.show("Please try again");
                                hideLoading();
                            }
                        }, false);
                    }

                });
            }
        }.setList(mYoutubeMusiclist);
        mBinding.rvYoutube.setAdapter(mYoutubeAdapter);
    }

    /**
     * Starts a YouTube search with a new F_NewPipeVideoBySearch cursor. The first page is fetched
     * on a background task, and if init throws IOException the empty view shows instead.
     */
    public final void searchYoutube(String query) {
        mBinding.pbYoutubeLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicYt.setVisibility(View.GONE);
        try {
            // Replacing the cursor on each search makes later scroll load-mores page through this
            // query only.
            getYouTubeVideos = new F_NewPipeVideoBySearch();
            getYouTubeVideos.init();
            if (query != null) {
                getYouTubeVideos.setQuery(query);
            }

            new GetYoutubeMusic(getYouTubeVideos).executeInParallel();
        } catch (IOException e) {
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.pbYoutubeLoading.setVisibility(View.GONE);
                        mBinding.noMusicYt.setVisibility(View.VISIBLE);
                    }
                });
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Wraps F_GetVideoStreamTask and starts it on the parallel executor. The result reaches the
     * listener, and isAudio is passed on unchanged.
     */
    public void getDesiredStream(String musicId, F_GetDesiredStreamListener getDesiredStreamlistener, boolean isAudio) {
        F_GetVideoStreamTask getStreamTask =
                new F_GetVideoStreamTask(musicId, getDesiredStreamlistener, isAudio);
        getStreamTask.executeInParallel();
    }

    /**
     * Fetches suggestions on a background thread and writes them into historys itself.
     * doInBackground always returns an empty list, and no onPostExecute is overridden here.
     */
    public class GetSuggestions extends F_AsyncTaskParallel<Void, Void, List<String>> {
        public String query;

        public GetSuggestions(String query) {
            this.query = query;
        }

        @Override
        protected List<String> doInBackground(Void... voids) {
            try {

                // A failure from the service, or a null activity, is printed and leaves the
                // current suggestions in place.
                List<String> suggestions = F_NewPipeService.get().getSuggestion(query);

                // Replacing historys on the UI thread keeps the change and notifyDataSetChanged in
                // the same step for the adapter.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        historys.clear();
                        historys.addAll(suggestions);
                        searchHistoryAdapter.notifyDataSetChanged();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The return value carries nothing; the suggestions were already posted above.
            List<String> items = new ArrayList<>();
            return items;
        }
    }

    /**
     * KW rows hold only a MUSICRID as their musicId and an empty url. Each bind builds a request
     * to the conversion endpoint for that id, and both taps send it. The response body text is
     * taken as the stream url.
     */
    public final void displayKwList() {
        mKWAdapter = new SimpleBaseBindingAdapter<F_TestAlbum.TestMusic, AdapterPlayItemBinding>(
                getContext(), R.layout.adapter_play_item) {
            @Override
            protected void onSimpleBindItem(AdapterPlayItemBinding binding, F_TestAlbum.TestMusic item, RecyclerView.ViewHolder holder) {
                binding.tvTitle.setText(item.getTitle());
                binding.tvArtist.setText(item.getArtist().getName());


                String musicId = item.getMusicId();
                // The request asks for a 128k mp3 url for this rid, and the rid is appended
                // without encoding.
                String musicUrl = "https://antiserver.kuwo.cn/anti.s?response=url&type=convert_url&br=128kmp3&format=mp3&rid=" + musicId;

                // Built once per bind and shared by both click handlers. OkHttp Request objects
                // are immutable, so each newCall sends it again.
                Request mmdRequest = new Request.Builder()
                        .url(musicUrl)
                        .build();
                // Download tap: the url is fetched on every tap and not reused from an earlier
                // response.
                binding.ivDownload.setOnClickListener(v -> {

                    F_Constants.showDownload();
                    showLoading();
                    F_Constants.getOkhttpClient().newCall(mmdRequest).enqueue(new Callback() {
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            // On failure the url is cleared, and the dialog is closed on the UI
                            // thread, or directly if posting fails.
                            item.setUrl("");
                            try {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        F_ToastUtils.show("Loading failed, please try again");

                                    }
                                });
                            } catch (Exception ex) {
                                hideLoading();
                            }
                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                            // The whole body is used as the download url without parsing.
                            // download() runs on the OkHttp thread right after the dialog is
                            // closed.
                            String musicUrl = response.body().string();
                            hideLoading();
                            try {
                                item.setUrl(musicUrl);
                                currentMusic = item;
                                download();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                });

                // Play tap: a fresh url is fetched on each tap, and the track plays as a one-item
                // album at index 0.
                binding.getRoot().setOnClickListener(v -> {
                    F_Constants.showAd();
                    showLoading();
                    F_Constants.getOkhttpClient().newCall(mmdRequest).enqueue(new Callback() {
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            try {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        F_ToastUtils.show("Loading failed, please try again");

                                    }
                                });
                            } catch (Exception ex) {
                                hideLoading();
                            }

                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                            // The body text becomes the play url. Player setup then runs on the UI
                            // thread.
                            String musicUrl = response.body().string();
                            hideLoading();
                            try {
                                String finalMusicUrl = musicUrl;
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String temp = finalMusicUrl;
                                        Pattern pattern = Pattern.compile("https");
                                        Matcher matcher = pattern.matcher(temp);
                                        matcher.replaceAll("http");
                                        item.setUrl(temp);

                                        // The field is set to the played item, and a local list
                                        // with the same name then holds the single-track album
                                        // contents.
                                        currentMusic = item;

                                        F_TestAlbum album = new F_TestAlbum();

                                        List<F_TestAlbum.TestMusic> currentMusic = new ArrayList<>();
                                        currentMusic.add(item);

                                        album.setMusics(currentMusic);
                                        // Album id is searchKey followed by KW, so the id changes
                                        // with the query but not with the track.
                                        album.setAlbumMid(searchKey + "KW");


                                        F_PlayerManager.getInstance().loadAlbum(album);
                                        F_PlayerManager.getInstance().playAudio(0);

                                    }
                                });
                            } catch (Exception e) {
                                hideLoading();

                            }


                        }
                    });


                });
            }
        }.setList(mKWMusiclist);
        mBinding.rvKw.setAdapter(mKWAdapter);

    }

    /**
     * Requests page page_KW of 20 KW results for searchKey as JSON and appends the kept rows.
     * startSearch calls it for page 1, and the scroll listener calls it for later pages.
     */
    public final void getKWMusicList() {

        // The flag is set before the request so the scroll listener cannot start a second one
        // meanwhile.
        isKWMore = true;
        mBinding.pbKwLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicKw.setVisibility(View.GONE);
        // Only the query goes through the %s placeholder; page_KW is concatenated into the pattern
        // before formatting. For example, page_KW 2 sends pn=2 with rn=20.
        String url = String.format(
                "https://search.kuwo.cn/r.s?client=kt&all=%s&pn=" + page_KW + "&rn=20&uid=221260053&ver=kwplayer_ar_99.99.99.99&vipver=1&ft=music&cluster=0&strategy=2012&encoding=utf8&rformat=json&vermerge=1&mobi=1",
                Uri.encode(searchKey));

        Request zwRequest = new Request.Builder()
                .url(url)
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/67.0.3396.99 Safari/537.36")
                .addHeader("Referer", "http://www.kuwo.cn/search/list")
                .build();

        // Both callbacks clear isKWMore on the UI thread, so a failed page can be retried by
        // scrolling again.
        F_Constants.getOkhttpClient().newCall(zwRequest).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbKwLoading.setVisibility(View.GONE);
                            isKWMore = false;
                            F_ToastUtils.show("Please try again");
                            mBinding.noMusicKw.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ex) {

                }

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read on the OkHttp thread, and the JSON is parsed inside the
                // UI-thread runnable below.
                String json = response.body().string();
                Log.e("", json);

                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbKwLoading.setVisibility(View.GONE);
                            isKWMore = false;
                            mBinding.noMusicKw.setVisibility(View.GONE);
                            try {
                                // A missing abslist throws JSONException, which the handler below
                                // turns into the empty view. Each item must have MUSICRID,
                                // SONGNAME and ARTIST, or the same exception stops the rest of the
                                // page.
                                JSONArray musics = new JSONObject(json).getJSONArray("abslist");
                                List<F_TestAlbum.TestMusic> currentMusics = new ArrayList<>();
                                if (musics != null && musics.length() > 0) {
                                    if (F_Constants.isShowSong(searchKey)) {
                                        for (int i = 0; i < musics.length(); i++) {
                                            F_TestAlbum.TestMusic testMusic = new F_TestAlbum.TestMusic();
                                            testMusic.setType(BaseMusicItem.Type.KW);
                                            JSONObject musicItem = musics.getJSONObject(i);
                                            testMusic.setMusicId(musicItem.getString("MUSICRID"));
                                            testMusic.setTitle(musicItem.getString("SONGNAME"));
                                            // The empty url marks that the play url is fetched
                                            // only when the row is tapped.
                                            testMusic.setUrl("");

                                            F_TestAlbum.TestArtist testArtist = new F_TestAlbum.TestArtist();
                                            testArtist.setName(musicItem.getString("ARTIST"));
                                            testMusic.setArtist(testArtist);
                                            // A row is kept only when both the song name and the
                                            // artist pass the filters.
                                            if (F_Constants.isShowSong(musicItem.getString("SONGNAME")) && F_Constants.isShowSinger(musicItem.getString("ARTIST"))) {
                                                mKWMusiclist.add(testMusic);
                                            }

                                        }
                                        // page_KW advances only when the array is non-empty and
                                        // the query passes isShowSong. An empty page leaves it
                                        // unchanged, so the next scroll asks for the same page
                                        // again.
                                        page_KW += 1;
                                        mKWAdapter.notifyDataSetChanged();
                                    } else {
                                        mBinding.noMusicKw.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    mBinding.noMusicKw.setVisibility(View.VISIBLE);
                                }

                            } catch (JSONException e) {
                                try {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mBinding.pbKwLoading.setVisibility(View.GONE);
                                            mBinding.noMusicKw.setVisibility(View.VISIBLE);
                                        }
                                    });
                                } catch (Exception ex) {

                                }
                                e.printStackTrace();
                            }

                        }
                    });
                } catch (Exception e) {

                }


            }
        });


    }

    /**
     * Fetches the next page from the given cursor on a background thread, turns F_Music entries
     * into YOUTUBE-type rows, filters them, and appends them to mKGMusiclist on the UI thread.
     * onPostExecute is empty, so the returned list goes nowhere.
     */
    public class GetKGMusic extends F_AsyncTaskParallel<Void, Void, List<F_Music>> {
        public F_GetYouTubeVideos getYouTubeVideo;

        public GetKGMusic(F_GetYouTubeVideos youTubeVideos) {
            this.getYouTubeVideo = youTubeVideos;
        }

        @Override
        protected List<F_Music> doInBackground(Void... voids) {
            if (isCancelled()) {
                return null;
            }
            // The call runs on the worker thread, and each call moves the shared cursor forward
            // one page.
            List<F_Music> videos = getYouTubeVideo.getNextVideos();
            List<F_TestAlbum.TestMusic> found = new ArrayList<>();
            // When the query fails isShowSong, no rows are built and the empty view shows; the
            // empty found list is still appended below.
            if (F_Constants.isShowSong(searchKey)) {
                for (int k = 0; k < videos.size(); k++) {
                    F_Music music = videos.get(k);
                    F_TestAlbum.TestMusic musicItem = new F_TestAlbum.TestMusic();
                    F_TestAlbum.TestArtist testArtist = new F_TestAlbum.TestArtist();
                    testArtist.setName(music.getArtist());
                    musicItem.setArtist(testArtist);
                    musicItem.setTitle(music.getTitle());
                    musicItem.setCoverImg(music.getImageUrl());
                    musicItem.setMusicId(music.getId());
                    musicItem.setType(BaseMusicItem.Type.YOUTUBE);
                    if (F_Constants.isShowSong(music.getTitle()) && F_Constants.isShowSinger(music.getArtist())) {
                        found.add(musicItem);
                    }

                }
            } else {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.noMusicKg.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ex) {
                }
            }
            // Appending on the UI thread keeps the adapter's list and notifyDataSetChanged in
            // step, and hides the progress bar in the same post.
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.pbKgLoading.setVisibility(View.GONE);
                        mKGMusiclist.addAll(found);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            } catch (Exception ex) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbKgLoading.setVisibility(View.GONE);
                            mBinding.noMusicKg.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception e) {

                }
            }
            // Returned only to satisfy the task type.
            return videos;
        }

        /**
         * Empty on purpose: doInBackground already posted its results.
         */
        @Override
        protected void onPostExecute(@NonNull List<F_Music> endlessListEndlessItems) {
        }

        @Override
        protected void onCancelled() {
        }
    }

    /**
     * Builds the JMD adapter over mJMDMusiclist. Every JMD row carries a direct audio url, so taps
     * play or download without a lookup.
     */
    public void getJMDMusicList() {
        mjmdAdapter = new SimpleBaseBindingAdapter<F_TestAlbum.TestMusic, AdapterPlayItemBinding>(
                getContext(), R.layout.adapter_play_item) {
            @Override
            protected void onSimpleBindItem(AdapterPlayItemBinding binding, F_TestAlbum.TestMusic item, RecyclerView.ViewHolder holder) {
                binding.tvTitle.setText(item.getTitle());
                binding.tvArtist.setText(item.getArtist().getName());
                Glide.with(binding.ivCover.getContext())
                        .load(item.getCoverImg())
                        .into(binding.ivCover);


                // Download tap: rows without a url show Song does not exist instead of
                // downloading.
                binding.ivDownload.setOnClickListener(v -> {

                    if (item.getUrl() != null && !item.getUrl().isEmpty()) {
                        F_Constants.showDownload();
                        currentMusic = item;
                        download();
                    } else {
                        F_ToastUtils.show("Song does not exist");
                    }

                });

                // Plays from all of mJMDMusiclist at the tapped position, under an album id of
                // searchKey followed by JMD.
                binding.getRoot().setOnClickListener(v -> {
                    F_Constants.showAd();
                    F_ToastUtils.show("Loading song");
                    if (item.getUrl() != null && !item.getUrl().isEmpty()) {
                        F_TestAlbum album = new F_TestAlbum();
                        album.setMusics(mJMDMusiclist);
                        album.setAlbumMid(searchKey + "JMD");
                        F_PlayerManager.getInstance().loadAlbum(album);
                        F_PlayerManager.getInstance().playAudio(holder.getAdapterPosition());
                    } else {
                        F_ToastUtils.show("Song does not exist");
                    }

                });
            }
        }.setList(mJMDMusiclist);
        mBinding.rvJmd.setAdapter(mjmdAdapter);


    }

    /**
     * Fetches one page of JMD tracks and appends the rows that pass the filters. The first page
     * comes from a URL built from the query, and later pages come from the next URL that the API
     * returned in headers.
     */
    public final void getJMDMusic(String query) {

        // First page only: client id from F_Constants, 20 tracks per page, sorted by total
        // downloads, grouped by artist, with the query encoded as namesearch.
        if (page_jmd == 0)
            jmdUrl = "https://api.jamendo.com/v3.0/tracks/?client_id=" + F_Constants.getJmd_ID() + "&format=json&limit=20&order=downloads_total&include=stats&imagesize=200&groupby=artist_id&namesearch=" + Uri.encode(query);

        // Set before the request so the scroll listener skips further calls until a callback
        // clears it.
        isJmdMore = true;
        mBinding.pbJmdLoading.setVisibility(View.VISIBLE);
        mBinding.noMusicJmd.setVisibility(View.GONE);
        Request zwRequest = new Request.Builder()
                .url(jmdUrl)
                .build();
        F_Constants.getOkhttpClient().newCall(zwRequest).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbJmdLoading.setVisibility(View.GONE);
                            isJmdMore = false;
                            mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                            F_ToastUtils.show("Please try again");
                        }
                    });
                } catch (Exception ex) {

                }

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read on the OkHttp thread, then parsed on the UI thread.
                String json = response.body().string();
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Cleared before parsing, so a JSON failure still lets the next scroll
                            // retry.
                            isJmdMore = false;
                            try {
                                JSONArray musics = new JSONObject(json).getJSONArray("results");
                                JSONObject headers = new JSONObject(json).getJSONObject("headers");
                                // The next URL is stored for the following scroll. If headers has
                                // no next, JSONException is thrown before any row is added.
                                jmdUrl = headers.getString("next");
                                mBinding.pbJmdLoading.setVisibility(View.GONE);
                                mBinding.noMusicJmd.setVisibility(View.GONE);
                                if (F_Constants.isShowSong(searchKey)) {

                                    for (int i = 0; i < musics.length(); i++) {
                                        JSONObject music = musics.getJSONObject(i);

                                        F_TestAlbum.TestMusic musicItem = new F_TestAlbum.TestMusic();
                                        F_TestAlbum.TestArtist testArtist = new F_TestAlbum.TestArtist();



                                        String id = music.getString("id");
                                        String title = music.getString("name");
                                        String album_artist = music.getString("artist_name");
                                        String album_id = music.getString("album_id");
                                        String album_name = music.getString("album_name");
                                        String album_image = music.getString("album_image");
                                        String preview_url = music.getString("audio");

                                        testArtist.setName(album_artist);
                                        // JMD rows reuse the VK type and store the audio url
                                        // directly, which is why the click handlers need no
                                        // resolver.
                                        musicItem.setType(BaseMusicItem.Type.VK);
                                        musicItem.setArtist(testArtist);
                                        musicItem.setUrl(preview_url);
                                        musicItem.setCoverImg(album_image);
                                        musicItem.setTitle(title);

                                        // Only the title filter applies here; the artist is not
                                        // checked.
                                        if (F_Constants.isShowSong(title)) {
                                            mJMDMusiclist.add(musicItem);
                                        }
                                    }
                                } else {
                                    mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                                }
                                // The empty view also shows when every row so far was filtered
                                // out, even after a successful page.
                                mjmdAdapter.notifyDataSetChanged();
                                if (mJMDMusiclist.size() <= 0) {
                                    mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                                }
                                // After the first parsed page page_jmd is above 0, so getJMDMusic
                                // switches to jmdUrl.
                                page_jmd += 1;


                            } catch (JSONException e) {
                                // On a parse failure the progress bar hides, and the empty view
                                // shows only if no earlier page added rows.
                                mBinding.pbJmdLoading.setVisibility(View.GONE);
                                if (mJMDMusiclist.size() <= 0) {
                                    mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.pbJmdLoading.setVisibility(View.GONE);
                                mBinding.noMusicJmd.setVisibility(View.VISIBLE);
                                F_ToastUtils.show("Please try again");
                            }
                        });
                    } catch (Exception ex) {

                    }

                }


            }
        });
    }

    /**
     * Works like GetKGMusic but uses the Juc cursor, mJucMusiclist, mjucdAdapter and the Juc
     * progress and empty views.
     */
    public class GetJuiceMusic extends F_AsyncTaskParallel<Void, Void, List<F_Music>> {
        public F_GetYouTubeVideos getYouTubeVideo;

        public GetJuiceMusic(F_GetYouTubeVideos youTubeVideos) {
            this.getYouTubeVideo = youTubeVideos;
        }

        @Override
        protected List<F_Music> doInBackground(Void... voids) {
            if (isCancelled()) {
                return null;
            }
            // Each scroll-triggered task calls this on the same getJuiceVideos object, so pages
            // come back in call order from one cursor.
            List<F_Music> videos = getYouTubeVideo.getNextVideos();
            List<F_TestAlbum.TestMusic> found = new ArrayList<>();
            if (F_Constants.isShowSong(searchKey)) {
                for (int k = 0; k < videos.size(); k++) {
                    F_Music music = videos.get(k);
                    F_TestAlbum.TestMusic musicItem = new F_TestAlbum.TestMusic();
                    F_TestAlbum.TestArtist testArtist = new F_TestAlbum.TestArtist();
                    testArtist.setName(music.getArtist());
                    musicItem.setArtist(testArtist);
                    musicItem.setTitle(music.getTitle());
                    musicItem.setCoverImg(music.getImageUrl());
                    musicItem.setMusicId(music.getId());
                    musicItem.setType(BaseMusicItem.Type.YOUTUBE);
                    // A row is kept only when both its title and its artist pass the filters.
                    if (F_Constants.isShowSong(music.getTitle()) && F_Constants.isShowSinger(music.getArtist())) {
                        found.add(musicItem);
                    }
                }
            } else {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.noMusicJuc.setVisibility(View.VISIBLE);
                        }
                    });

                } catch (Exception ex) {
                }
            }
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.pbJucLoading.setVisibility(View.GONE);
                        mJucMusiclist.addAll(found);
                        mjucdAdapter.notifyDataSetChanged();
                    }
                });
            } catch (Exception ex) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbJucLoading.setVisibility(View.GONE);
                            mBinding.noMusicJuc.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ex1) {

                }
            }
            return videos;
        }

        @Override
        protected void onPostExecute(@NonNull List<F_Music> endlessListEndlessItems) {
        }

        @Override
        protected void onCancelled() {
        }
    }

    /**
     * Works like GetKGMusic but uses the YouTube cursor, mYoutubeMusiclist, mYoutubeAdapter and
     * the YouTube progress and empty views.
     */
    public class GetYoutubeMusic extends F_AsyncTaskParallel<Void, Void, List<F_Music>> {
        public F_GetYouTubeVideos getYouTubeVideo;

        public GetYoutubeMusic(F_GetYouTubeVideos youTubeVideos) {
            this.getYouTubeVideo = youTubeVideos;
        }

        @Override
        protected List<F_Music> doInBackground(Void... voids) {
            if (isCancelled()) {
                return null;
            }
            // getNextVideos runs on the worker thread and advances getYouTubeVideos by one page
            // per task.
            List<F_Music> videos = getYouTubeVideo.getNextVideos();
            List<F_TestAlbum.TestMusic> found = new ArrayList<>();
            if (F_Constants.isShowSong(searchKey)) {

                for (int k = 0; k < videos.size(); k++) {
                    F_Music music = videos.get(k);
                    F_TestAlbum.TestMusic musicItem = new F_TestAlbum.TestMusic();
                    F_TestAlbum.TestArtist testArtist = new F_TestAlbum.TestArtist();
                    testArtist.setName(music.getArtist());
                    musicItem.setArtist(testArtist);
                    musicItem.setTitle(music.getTitle());
                    musicItem.setCoverImg(music.getImageUrl());
                    musicItem.setMusicId(music.getId());
                    musicItem.setType(BaseMusicItem.Type.YOUTUBE);
                    if (F_Constants.isShowSong(music.getTitle()) && F_Constants.isShowSinger(music.getArtist())) {
                        found.add(musicItem);
                    }
                }
            } else {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.noMusicYt.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ex) {

                }
            }
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.pbYoutubeLoading.setVisibility(View.GONE);
                        mYoutubeMusiclist.addAll(found);
                        mYoutubeAdapter.notifyDataSetChanged();
                    }
                });
            } catch (Exception ex) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.pbYoutubeLoading.setVisibility(View.GONE);
                            mBinding.noMusicYt.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception e) {

                }
            }
            return videos;
        }

        @Override
        protected void onPostExecute(@NonNull List<F_Music> endlessListEndlessItems) {
        }

        @Override
        protected void onCancelled() {
        }
    }
}
