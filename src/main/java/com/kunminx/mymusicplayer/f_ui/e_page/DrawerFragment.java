/*
 * Drawer menu page that shows a fixed list of entries in a RecyclerView. Taps are routed by
 * adapter position to the downloaded screen, a share intent or a Play Store page. The view models
 * are created in onCreate, the binding in onCreateView, and the adapter and list in onViewCreated.
 * loadInitData can swap in library data, and eight quick taps on the header set
 * F_Constants.isShowYT.
 */
package com.kunminx.mymusicplayer.f_ui.e_page;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.erersd.R;
import com.kunminx.architecture.ui.adapter.SimpleBaseBindingAdapter;
import com.kunminx.mymusicplayer.F_App;
import com.kunminx.mymusicplayer.databinding.AdapterLibraryBinding;
import com.kunminx.mymusicplayer.databinding.FragmentDrawerBinding;
import com.kunminx.mymusicplayer.f_bridge.f_request.F_InfoRequestViewModel;
import com.kunminx.mymusicplayer.f_bridge.f_state.F_DrawerViewModel;
import com.kunminx.mymusicplayer.f_data.f_bean.F_LibraryInfo;
import com.kunminx.mymusicplayer.f_feedback.F_GooglePlayerHelper;
import com.kunminx.mymusicplayer.f_ui.e_base.F_BaseFragment;
import com.kunminx.mymusicplayer.f_util.F_Constants;
import com.kunminx.mymusicplayer.f_util.F_DownloadedActivity;
import com.kunminx.mymusicplayer.f_util.F_ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DrawerFragment extends F_BaseFragment  {

    public FragmentDrawerBinding mBinding;
    public F_InfoRequestViewModel mInfoRequestViewModel;
    public F_DrawerViewModel mDrawerViewModel;
    public SimpleBaseBindingAdapter mAdapter;
    /**
     * Window in milliseconds in which all index taps must fall.
     */
    public int time = 1000;//连续激活的时间差
    public int index = 8;//连续激活的次数
    /**
     * One timestamp per tap, oldest first, sized from index when the field is initialised.
     */
    public long[] hits = new long[index];

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders.of(this) scopes both view models to this fragment, not to the
        // activity.
        mInfoRequestViewModel = ViewModelProviders.of(this).get(F_InfoRequestViewModel.class);
        mDrawerViewModel = ViewModelProviders.of(this).get(F_DrawerViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_drawer, container, false);

        mBinding = FragmentDrawerBinding.bind(root);
        mBinding.setVm(mDrawerViewModel);
        mBinding.setClick(new ClickProxy());

        mBinding.header.setOnClickListener(view -> {
            System.arraycopy(hits, 1, hits, 0, hits.length - 1);//将hits数组中的元素向左移动一位,那么[0]索引处的元素就会被覆盖,从而忽略了之前的元素,相当于移除之前的元素。
            hits[hits.length - 1] = SystemClock.uptimeMillis();//从开机到现在的毫秒数（手机睡眠的时间不包括在内），更新最后一个元素
            // After eight taps, hits[0] holds the eighth-most-recent tap time. Example: taps at
            // 5000…5700 ms leave hits[0]=5000, and at 5700 the check is 5000 >= 4700, so it
            // passes. Unfilled slots are 0, which fails once uptime exceeds the window.
            if (hits[0] >= (SystemClock.uptimeMillis() - time)) {//说明点击了hits.length次，0索引处的元素与最后一个索引元素（刚刚更新的值）的差值小于time毫秒，说明是在time毫秒之内点击了hits.length次
                // A fresh array means the next trigger needs another eight taps.
                hits = new long[index];
                F_Constants.isShowYT = true;
                F_ToastUtils.show("show!");
            }
        });

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getLifecycle().addObserver(mInfoRequestViewModel.getTestUseCase());
        mAdapter = new SimpleBaseBindingAdapter<F_LibraryInfo, AdapterLibraryBinding>(getContext(), R.layout.adapter_library) {
            @Override
            public void onSimpleBindItem(@NonNull AdapterLibraryBinding binding, F_LibraryInfo item, @NonNull RecyclerView.ViewHolder holder) {
                binding.tvTitle.setText(item.getTitle());
                binding.tvSummary.setText(item.getSummary());
                binding.tvIcon.setImageResource(item.getImageId());
                binding.getRoot().setOnClickListener(v -> {
                    // The position is read at click time, not bind time. NO_POSITION (-1) matches
                    // no case.
                    int position = holder.getAdapterPosition();
                    // Cases follow the list order built below: 0 Download, 1 Share, 2 Version Pro.
                    // If loadInitData replaces the list, these positions still trigger these
                    // actions.
                    switch (position) {
                        case 0://下载
                            Intent intent = new Intent(DrawerFragment.this.getContext(), F_DownloadedActivity.class);
                            DrawerFragment.this.getContext().startActivity(intent);
                            F_Constants.showLocal();
                            break;
                        case 1://分享
                            shareApp("com.free.music.downloader.erersd");
                            break;
                        case 2://评分
                            // Rating opens the promotion id when one is set; otherwise it opens
                            // this app's own package.
                            String promotionID = F_App.getFreeMusic().getPromotionID();
                            String ID = !TextUtils.isEmpty(promotionID)
                                    ? promotionID
                                    : "com.free.music.downloader.erersd";
                            F_GooglePlayerHelper.goToGooglePlay(DrawerFragment.this.getContext(), ID);
                            break;
                    }
                });
            }
        };
        List<F_LibraryInfo> list = new ArrayList<>();
            F_LibraryInfo download = new F_LibraryInfo("Download",
                    "", R.drawable.f_download_ico);
            new F_LibraryInfo("FeedBack",
                    "", R.drawable.f_feed_icon);
            F_LibraryInfo share = new F_LibraryInfo("Share",
                    "", R.drawable.f_share_icon);
        F_LibraryInfo versionPro = new F_LibraryInfo("Version Pro",
                "", R.drawable.nav_vip);
        list.add(download);
        list.add(share);
            // Version Pro is appended only when isShowJmd returns false, so the list holds two or
            // three entries.
            if (!F_Constants.isShowJmd(getContext())) {
                list.add(versionPro);
            }

        mAdapter.setList(list);
        mBinding.rv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sends a plain-text Play Store link straight to startActivity without a chooser. If no app
     * handles ACTION_SEND, Android throws ActivityNotFoundException.
     */
    public final void shareApp(String packageName) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share App");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName);
        shareIntent.setType("text/plain");
        getContext().startActivity(shareIntent);
    }

    /**
     * Depends on mAdapter, which is created in onViewCreated. When the library LiveData has a
     * value, the raw cast replaces the menu list with it.
     */
    @Override
    public void loadInitData() {
        super.loadInitData();
        if (mInfoRequestViewModel.getLibraryLiveData().getValue() != null) {
            mAdapter.setList((List) mInfoRequestViewModel.getLibraryLiveData().getValue());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Bound to the layout as its click handler. It has no callbacks.
     */
    public class ClickProxy {
        //TODO 写在这里的点击回调，仅做简单逻辑处理，如果涉及业务逻辑，请走 ViewModel，如果涉及 UI 逻辑，请走 Fragment 或 Activity
    }


}
