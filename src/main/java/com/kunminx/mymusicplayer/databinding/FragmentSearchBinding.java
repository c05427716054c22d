/*
 * Holds typed references to the views of the search page layout, plus the two variables that its
 * binding expressions read: a view model and a click proxy. The static bind methods attach a
 * binding to a view already inflated from fragment_search by passing that layout id to
 * ViewDataBinding.bind, then cast the result to this type. setVm and setClick are abstract, so the
 * subclass decides how a new value marks state as changed and schedules a rebind. Every view field
 * is final and set once in the constructor, so callers can read the fields directly once binding
 * returns.
 */
package com.kunminx.mymusicplayer.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.free.music.downloader.erersd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.kunminx.mymusicplayer.f_bridge.f_state.F_SearchViewModel;
import com.kunminx.mymusicplayer.f_ui.e_page.SearchFragment;

public abstract class FragmentSearchBinding extends ViewDataBinding {

    /**
     * Read by the subclass's executeBindings. Assign it through setVm rather than writing the
     * field, because a direct write marks nothing dirty and triggers no rebind.
     */
    @Bindable
    public F_SearchViewModel mVm;
    /**
     * The subclass reads this again on every click instead of caching it, so a new proxy applies
     * from the next click onward.
     */
    @Bindable
    public SearchFragment.ClickProxy mClick;

    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageButton icDownload;
    @NonNull
    public final TextView noMusicJmd;
    @NonNull
    public final TextView noMusicJuc;
    @NonNull
    public final TextView noMusicKg;
    @NonNull
    public final TextView noMusicKw;
    @NonNull
    public final TextView noMusicVk;
    @NonNull
    public final TextView noMusicYt;
    @NonNull
    public final RelativeLayout pagerJmd;
    @NonNull
    public final RelativeLayout pagerJuc;
    @NonNull
    public final RelativeLayout pagerKg;
    @NonNull
    public final RelativeLayout pagerKw;
    @NonNull
    public final RelativeLayout pagerVk;
    @NonNull
    public final RelativeLayout pagerYoutube;
    @NonNull
    public final ProgressBar pbJmdLoading;
    @NonNull
    public final ProgressBar pbJucLoading;
    @NonNull
    public final ProgressBar pbKgLoading;
    @NonNull
    public final ProgressBar pbKwLoading;
    @NonNull
    public final ProgressBar pbSearchLoading;
    @NonNull
    public final ProgressBar pbYoutubeLoading;
    @NonNull
    public final RecyclerView rvJmd;
    @NonNull
    public final RecyclerView rvJuc;
    @NonNull
    public final RecyclerView rvKg;
    @NonNull
    public final RecyclerView rvKw;
    @NonNull
    public final RecyclerView rvSearchSuggestion;
    @NonNull
    public final RecyclerView rvVk;
    @NonNull
    public final RecyclerView rvYoutube;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final TabItem service1;
    @NonNull
    public final TabItem service4;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The first three arguments go straight to ViewDataBinding. _localFieldCount is the number of
     * observable fields the subclass tracks, which is 1 in the implementation, for the view
     * model's ObservableBoolean. The views arrive by position and many share a type, so the
     * argument order must match what the subclass passes. A swapped pair of TextViews or
     * RecyclerViews would still compile but bind the wrong view.
     */
    public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appbarLayout
            , ImageView btnBack
            , ImageButton icDownload
            , TextView noMusicJmd
            , TextView noMusicJuc
            , TextView noMusicKg
            , TextView noMusicKw
            , TextView noMusicVk
            , TextView noMusicYt
            , RelativeLayout pagerJmd
            , RelativeLayout pagerJuc
            , RelativeLayout pagerKg
            , RelativeLayout pagerKw
            , RelativeLayout pagerVk
            , RelativeLayout pagerYoutube
            , ProgressBar pbJmdLoading
            , ProgressBar pbJucLoading
            , ProgressBar pbKgLoading
            , ProgressBar pbKwLoading
            , ProgressBar pbSearchLoading
            , ProgressBar pbYoutubeLoading
            , RecyclerView rvJmd
            , RecyclerView rvJuc
            , RecyclerView rvKg
            , RecyclerView rvKw
            , RecyclerView rvSearchSuggestion
            , RecyclerView rvVk
            , RecyclerView rvYoutube
            , SearchView searchView
            , TabItem service1
            , TabItem service4
            , TabLayout tabLayout
            , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.btnBack = btnBack;
        this.icDownload = icDownload;
        this.noMusicJmd = noMusicJmd;
        this.noMusicJuc = noMusicJuc;
        this.noMusicKg = noMusicKg;
        this.noMusicKw = noMusicKw;
        this.noMusicVk = noMusicVk;
        this.noMusicYt = noMusicYt;
        this.pagerJmd = pagerJmd;
        this.pagerJuc = pagerJuc;
        this.pagerKg = pagerKg;
        this.pagerKw = pagerKw;
        this.pagerVk = pagerVk;
        this.pagerYoutube = pagerYoutube;
        this.pbJmdLoading = pbJmdLoading;
        this.pbJucLoading = pbJucLoading;
        this.pbKgLoading = pbKgLoading;
        this.pbKwLoading = pbKwLoading;
        this.pbSearchLoading = pbSearchLoading;
        this.pbYoutubeLoading = pbYoutubeLoading;
        this.rvJmd = rvJmd;
        this.rvJuc = rvJuc;
        this.rvKg = rvKg;
        this.rvKw = rvKw;
        this.rvSearchSuggestion = rvSearchSuggestion;
        this.rvVk = rvVk;
        this.rvYoutube = rvYoutube;
        this.searchView = searchView;
        this.service1 = service1;
        this.service4 = service4;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Uses whatever component was registered through DataBindingUtil.setDefaultComponent, which is
     * null when none was set.
     */
    @NonNull
    public static FragmentSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only when the view was inflated from fragment_search, because
     * ViewDataBinding.bind chooses the binding class from that layout id.
     */
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSearchBinding) ViewDataBinding.bind(component, view, R.layout.fragment_search);
    }

    /**
     * The implementation stores the value, sets its dirty bit and requests a rebind. A null view
     * model leads the next bind to pass false for the tab setup.
     */
    public abstract void setVm(@Nullable F_SearchViewModel vm);

    /**
     * A null proxy is accepted; clicks on the back and download views then do nothing.
     */
    public abstract void setClick(@Nullable SearchFragment.ClickProxy click);
}
