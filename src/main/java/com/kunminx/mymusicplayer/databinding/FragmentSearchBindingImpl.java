/*
 * Concrete binding for the search layout. It maps 34 view slots out of the inflated tree, keeps a
 * bitmask of pending changes, and applies them in executeBindings. Setting vm or click, or a
 * change to the view model's initTabAndPage ObservableBoolean, sets a bit and requests a rebind.
 * executeBindings then takes and clears the mask under a lock, moves the observable registration
 * to the current value, and hands that value to F_AdapterBinding.initTabAndPage for the tab
 * layout. The back and download click listeners are attached only on a full invalidate and route
 * through _internalCallbackOnClick, which reads the click proxy at the moment of the click.
 */
package com.kunminx.mymusicplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.free.music.downloader.erersd.R;
import com.kunminx.mymusicplayer.generated.callback.OnClickListener;

public class FragmentSearchBindingImpl extends FragmentSearchBinding implements com.kunminx.mymusicplayer.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each plain view id to its slot in the bindings array, and mapBindings fills those
        // slots by looking the views up by id. Slots 0 to 3 are left out because those views carry
        // binding expressions and are found by their tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 4);
        sViewsWithIds.put(R.id.search_view, 5);
        sViewsWithIds.put(R.id.service1, 6);
        sViewsWithIds.put(R.id.service4, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.pager_youtube, 9);
        sViewsWithIds.put(R.id.rv_youtube, 10);
        sViewsWithIds.put(R.id.pb_youtube_loading, 11);
        sViewsWithIds.put(R.id.no_music_yt, 12);
        sViewsWithIds.put(R.id.pager_vk, 13);
        sViewsWithIds.put(R.id.rv_vk, 14);
        sViewsWithIds.put(R.id.pb_search_loading, 15);
        sViewsWithIds.put(R.id.no_music_vk, 16);
        sViewsWithIds.put(R.id.pager_juc, 17);
        sViewsWithIds.put(R.id.rv_juc, 18);
        sViewsWithIds.put(R.id.pb_juc_loading, 19);
        sViewsWithIds.put(R.id.no_music_juc, 20);
        sViewsWithIds.put(R.id.pager_kg, 21);
        sViewsWithIds.put(R.id.rv_kg, 22);
        sViewsWithIds.put(R.id.pb_kg_loading, 23);
        sViewsWithIds.put(R.id.no_music_kg, 24);
        sViewsWithIds.put(R.id.pager_kw, 25);
        sViewsWithIds.put(R.id.rv_kw, 26);
        sViewsWithIds.put(R.id.pb_kw_loading, 27);
        sViewsWithIds.put(R.id.no_music_kw, 28);
        sViewsWithIds.put(R.id.pager_jmd, 29);
        sViewsWithIds.put(R.id.rv_jmd, 30);
        sViewsWithIds.put(R.id.pb_jmd_loading, 31);
        sViewsWithIds.put(R.id.no_music_jmd, 32);
        sViewsWithIds.put(R.id.rv_search_suggestion, 33);
    }
    /**
     * Bit 0x1 means the initTabAndPage value changed, 0x2 means vm was replaced, 0x4 means click
     * was replaced and 0x8 means a full invalidate. It starts as -1 until invalidateAll sets it,
     * and every read or write happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * mCallback8 reports source id 2 and is attached to icDownload; mCallback7 reports source id 1
     * and is attached to btnBack.
     */
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback7;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the size of the bindings array: slots 0 to 33, covering the tagged views plus
        // every entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (com.google.android.material.tabs.TabItem) bindings[6]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // Clearing the tags left by layout inflation leaves them free for other use. setRootTag
        // stores this binding on the root, so DataBindingUtil.getBinding can find it later.
        this.btnBack.setTag(null);
        this.icDownload.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        mCallback8 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 1);
        // Forces the first executeBindings to run both branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any other pending bits. That is enough
                // because 0x8 & 0xb = 0x8, so the tab branch still runs, and the listener branch
                // needs 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 2 and 1 match those used in notifyPropertyChanged by setVm and setClick. Any other id
     * returns false, which tells the caller that this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setVm((com.kunminx.mymusicplayer.f_bridge.f_state.F_SearchViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.kunminx.mymusicplayer.f_ui.e_page.SearchFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.kunminx.mymusicplayer.f_bridge.f_state.F_SearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 lies inside mask 0xb, so a new vm makes the next bind re-read initTabAndPage and
            // re-register its observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setClick(@Nullable com.kunminx.mymusicplayer.f_ui.e_page.SearchFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x4 lies outside both 0xb and 0x8, so executeBindings does nothing for it. The
            // rebind is harmless, and the new proxy is only read when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableBoolean registered by updateRegistration(0, …) in
                // executeBindings.
                return onChangeVmInitTabAndPage((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmInitTabAndPage(androidx.databinding.ObservableBoolean VmInitTabAndPage, int fieldId) {
        // ObservableBoolean.set reports its change with field id 0, so only whole-value changes
        // set bit 0x1. Returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared in one locked step, so a change that arrives while binding
        // runs sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmInitTabAndPage = false;
        com.kunminx.mymusicplayer.f_bridge.f_state.F_SearchViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmInitTabAndPage1 = null;

        // 0xb is 0x1 | 0x2 | 0x8: the boolean changed, the vm was replaced, or everything was
        // invalidated.
        if ((dirtyFlags & 0xbL) != 0) {



                // With a null vm the observable stays null, so updateRegistration(0, null) drops
                // any earlier listener and false is passed on.
                if (vm != null) {
                    // read vm.initTabAndPage
                    vmInitTabAndPage1 = vm.initTabAndPage;
                }
                // Moves the change listener from the previous observable to the current one, so
                // onFieldChange case 0 hears changes only from the view model now bound.
                updateRegistration(0, vmInitTabAndPage1);


                if (vmInitTabAndPage1 != null) {
                    // read vm.initTabAndPage.get()
                    vmInitTabAndPage = vmInitTabAndPage1.get();
                }
        }
        // Runs only on a full invalidate, since the two listener objects never change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnBack.setOnClickListener(mCallback7);
            this.icDownload.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Worked example: setVm with initTabAndPage true gives flags 0x2, and 0x2 & 0xb is not
            // 0, so true is read and passed here along with tabLayout.
            com.kunminx.mymusicplayer.f_ui.e_base.F_AdapterBinding.initTabAndPage(this.tabLayout, vmInitTabAndPage);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from mCallback7 on btnBack.
            case 1: {
                // localize variables for thread safety
                // click
                com.kunminx.mymusicplayer.f_ui.e_page.SearchFragment.ClickProxy clickProxy = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // When no proxy is set, the click is silently ignored.
                clickJavaLangObjectNull = (clickProxy) != (null);
                if (clickJavaLangObjectNull) {

                    // 调用 Fragment 中的 ClickProxy 中的方法，让点击弹回
                    clickProxy.back();
                }
                break;
            }
            // Source id 2 comes from mCallback8 on icDownload. As with case 1, a null proxy makes
            // the click do nothing.
            case 2: {
                // localize variables for thread safety
                // click
                com.kunminx.mymusicplayer.f_ui.e_page.SearchFragment.ClickProxy clickProxy = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (clickProxy) != (null);
                if (clickJavaLangObjectNull) {



                    clickProxy.download();
                }
                break;
            }
        }
    }
}
