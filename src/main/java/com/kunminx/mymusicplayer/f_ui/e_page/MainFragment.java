/*
 * Home page that downloads the Billboard Hot 100 page with OkHttp, scrapes song titles from the
 * first 26 chart rows into mLabels, and lays them out as randomly coloured tags in flowLayout.
 * Tapping a tag navigates to search, passing that title. The root view and flowLayout's parent get
 * the shared drawer touch helper, and its openDrawer event opens the drawer through the shared
 * view model. The HTTP callback runs off the main thread, so parsing and view building are posted
 * back with runOnUiThread.
 */
package com.kunminx.mymusicplayer.f_ui.e_page;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.free.music.downloader.erersd.R;
import com.kunminx.mymusicplayer.databinding.FragmentMainBinding;
import com.kunminx.mymusicplayer.f_bridge.f_request.F_MusicRequestViewModel;
import com.kunminx.mymusicplayer.f_bridge.f_state.F_MainViewModel;
import com.kunminx.mymusicplayer.f_ui.e_base.F_BaseFragment;
import com.kunminx.mymusicplayer.f_ui.e_helper.F_DrawerCoordinateHelper;
import com.kunminx.mymusicplayer.f_util.ColorUtils;
import com.kunminx.mymusicplayer.f_util.F_Constants;
import com.kunminx.mymusicplayer.f_util.F_ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainFragment extends F_BaseFragment {

    public FragmentMainBinding mBinding;
    public F_MainViewModel mMainViewModel;

    public ClickProxy mClickProxy;

    public F_MusicRequestViewModel mMusicRequestViewModel;
    /**
     * Title strings filled from the chart page; label tags index into it.
     */
    public List<String> mLabels = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainViewModel = ViewModelProviders.of(this).get(F_MainViewModel.class);
        mMusicRequestViewModel = ViewModelProviders.of(this).get(F_MusicRequestViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main, container, false);
        mBinding = FragmentMainBinding.bind(root);
        // The binding exposes ClickProxy methods (openMenu, search) to the layout.
        mBinding.setClick(mClickProxy = new ClickProxy());
        mBinding.setVm(mMainViewModel);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts a new request each time the view is created.
        getHotMusic();
        // The chart's scroll view takes the touches that start on it, so it gets the helper too.
        view.setOnTouchListener(F_DrawerCoordinateHelper.getInstance());
        // flowLayout can be null in the binding. The listener goes on its parent View.
        if (mBinding.flowLayout != null) ((View) mBinding.flowLayout.getParent()).setOnTouchListener(F_DrawerCoordinateHelper.getInstance());
        // The value itself is ignored. Every openDrawer event requests the drawer to open.
        F_DrawerCoordinateHelper.getInstance().openDrawer.observe(this, aBoolean -> {
            mSharedViewModel.openOrCloseDrawer.setValue(true);
        });
    }

    /**
     * Adds one TextView per entry in mLabels and tags it with its index, which the click handler
     * uses to look up the title again.
     */
    public final void initLabel() {

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, not dp: left 30, top 30, right 10, bottom 10. One params
        // instance is shared by every tag.
        layoutParams.setMargins(30, 30, 10, 10);
        for (int i=0; i<mLabels.size(); i++) {
            final TextView textView = new TextView(getContext());
            textView.setTag(i);
            textView.setTextSize(15);
            textView.setText(mLabels.get(i));
            textView.setPadding(24, 11, 24, 11);
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundResource(R.drawable.f_shape_selecter);

            // Assumes f_shape_selecter inflates to a StateListDrawable. Only the drawable for the
            // current state is recoloured, and only when it is a GradientDrawable.
            StateListDrawable bg = (StateListDrawable) textView.getBackground();
            Drawable current = bg.getCurrent();
            if ( current instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) current;
                String r = ColorUtils.getRandomColor(getContext());
                // Color.parseColor throws IllegalArgumentException if the random color string is
                // not a valid color format.
                int parseColor = Color.parseColor(r);
                gradientDrawable.setStroke(1, parseColor);
                gradientDrawable.setColor(parseColor);
            }
            ViewGroup flowLayout = mBinding.flowLayout;
            if (flowLayout!=null) {
                flowLayout.addView(textView, layoutParams);
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Reads the index from the tag when clicked, so it uses whatever mLabels holds
                    // at that moment.
                    bundle.putString("SEARCHKEY", mLabels.get((Integer) textView.getTag()));
                    nav().navigate(R.id.action_mainFragment_to_searchFragment, bundle);
                }
            });
        }
    }

    public class ClickProxy {
        //TODO 写在这里的点击回调，仅做简单逻辑处理，如果涉及业务逻辑，请走 ViewModel，如果涉及 UI 逻辑，请走 Fragment 或 Activity
        public void openMenu() {
            mSharedViewModel.openOrCloseDrawer.setValue(true);
        }

        /**
         * Navigation throws if the action is not valid from the current destination. The exception
         * is only printed.
         */
        public void search() {
            try {
                nav().navigate(R.id.action_mainFragment_to_searchFragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void getHotMusic() {

        Request request = new Request.Builder().url("https://www.billboard.com/charts/hot-100").build();
            // enqueue runs these callbacks on an OkHttp worker thread, which is why the UI work is
            // posted to the main thread.
            F_Constants.getOkhttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    F_ToastUtils.showLooper("Please try again");
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // The response body is read once, here, on the worker thread.
                    String htmlString = response.body().string();
                    try {
                        // If the fragment is detached, getActivity() returns null and the
                        // NullPointerException falls into the empty catch. Exceptions inside run()
                        // are not covered by it.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Elements chartRows = Jsoup.parse(htmlString)
                                        .select("div.chart-results-list div.o-chart-results-list-row-container");
                                // When no row matches, mLabels keeps its old titles and initLabel
                                // is not called.
                                if (chartRows != null && chartRows.size() > 0) {
                                    // A page read again (the view made again) replaces the titles.
                                    mLabels.clear();
                                    for (int i = 0; i < chartRows.size(); i++) {
                                        // Only the first 26 rows are read, so skipped or filtered
                                        // rows leave fewer than 26 tags.
                                        if (i < 26) {
                                            Element row = chartRows.get(i);

                                            Elements items = row.select("ul.o-chart-results-list-row li");

                                            // A row without four li items, or whose fourth nests
                                            // no li with an h3 title, is skipped.
                                            if (items.size() < 4) continue;
                                            // The title is taken from the first nested li inside
                                            // the fourth item of the row.
                                            Elements nestedItems = items.get(3).select("ul li");
                                            if (nestedItems.isEmpty()) continue;
                                            Element nestedItem = nestedItems.get(0);
                                            Elements h3 = nestedItem.select("h3");
                                            if (h3.isEmpty()) continue;
                                            String title = h3.first().text().trim();
                                            // Titles containing the filtered word in any letter
                                            // case are left out.
                                            if (!title.toLowerCase().contains("shit")){
                                                mLabels.add(title);
                                            }
                                        }
                                    }

                                    // Runs only after mLabels has been refilled.
                                    initLabel();
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            });
        }
}
