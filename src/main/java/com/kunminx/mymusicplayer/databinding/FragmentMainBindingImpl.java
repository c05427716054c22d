/*
 * Binds the main fragment's portrait layout. The constructor maps the inflated views into an
 * 11-slot array, hands them to the base class, creates two click listeners and marks everything
 * dirty. executeBindings then attaches those listeners once. Each click comes back to
 * _internalCallbackOnClick with its source id, and that method reads the current click proxy. The
 * dirty flags are read and written only inside blocks synchronized on the binding.
 */
package com.kunminx.mymusicplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.free.music.downloader.erersd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kunminx.mymusicplayer.f_bridge.f_state.F_MainViewModel;
import com.kunminx.mymusicplayer.f_ui.e_page.MainFragment;
import com.kunminx.mymusicplayer.f_ui.f_view.F_FlowLayout;
import com.kunminx.mymusicplayer.generated.callback.OnClickListener;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * The portrait variant: every view is present. ivMenu (binding_1) calls click.openMenu() and
 * ivSearch (binding_2) calls click.search().
 */
public class FragmentMainBindingImpl extends FragmentMainBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expression get slots 3 to 10; slots 0 to 2 are the
        // root and the two clickable icons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 3);
        sViewsWithIds.put(R.id.collapse_layout, 4);
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.i_menu, 8);
        sViewsWithIds.put(R.id.tv_app, 9);
        sViewsWithIds.put(R.id.flow_layout, 10);
    }

    // views
    @NonNull
    public final CoordinatorLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root, the two bound icons and the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange always reports no change.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (CollapsingToolbarLayout) bindings[4]
            , (F_FlowLayout) bindings[10]
            , (ImageButton) bindings[8]
            , (AppCompatImageView) bindings[5]
            , (ImageButton) bindings[6]
            , (MaterialIconView) bindings[1]
            , (MaterialIconView) bindings[2]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[9]
        );
        this.ivMenu.setTag(null);
        this.ivSearch.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, which lets DataBindingUtil.getBinding find it later.
        setRootTag(root);
        // Source ids 1 and 2 must match the cases in _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets flag 0x4 and schedules the first pass, which is the pass that attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending flags; executeBindings acts only on 0x4, so dropping 0x1 and
            // 0x2 changes nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids follow BR, where 2 is vm and 1 is click; an object of the wrong type throws
        // ClassCastException.
        if (2 == variableId) {
            setVm((F_MainViewModel) variable);
        } else if (1 == variableId) {
            setClick((MainFragment.ClickProxy) variable);
        } else {
            // Other ids, including 0 (_all), are not variables of this layout and return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable F_MainViewModel Vm) {
        // No expression of this layout reads vm.
        this.mVm = Vm;
    }

    @Override
    public void setClick(@Nullable MainFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized (this) {
            // Marks click dirty, but no branch of executeBindings tests 0x1, so the rebind does
            // nothing. Clicks still see the new proxy because the callback reads mClick at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a setter that runs after
            // this point schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners read mClick at click time, so only the first pass sets them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivMenu.setOnClickListener(mCallback1);
            this.ivSearch.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        MainFragment.ClickProxy clickProxy = mClick;
        // With a null proxy, including a tap before setClick, the tap does nothing.
        if (clickProxy != null) {
            switch (sourceId) {
                case 1:
                    clickProxy.openMenu();
                    break;
                case 2:
                    clickProxy.search();
                    break;
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
