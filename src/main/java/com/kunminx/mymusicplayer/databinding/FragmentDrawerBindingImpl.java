/*
 * Concrete drawer binding. mapBindings gathers the root LinearLayout, the header and the list into
 * a three-slot array, and the constructor hands the two children to FragmentDrawerBinding and
 * marks the binding dirty. setVariable dispatches by variable id to setVm or setClick, which only
 * store their arguments. executeBindings reads neither variable and just clears the dirty flags.
 */
package com.kunminx.mymusicplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.erersd.R;
import com.kunminx.mymusicplayer.f_bridge.f_state.F_DrawerViewModel;
import com.kunminx.mymusicplayer.f_ui.e_page.DrawerFragment;

public class FragmentDrawerBindingImpl extends FragmentDrawerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, header at 1, rv at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Must run before setRootTag below, which stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so a rebind stays pending until executeBindings resets the flags to 0.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is cleared only when the id matches neither variable. For example, id 2
        // with a view model calls setVm and returns true, while id 3 returns false and stores
        // nothing.
        boolean variableSet = true;
        if (2 == variableId) {
            // The cast throws ClassCastException if id 2 arrives with an object of another type.
            setVm((F_DrawerViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((DrawerFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable F_DrawerViewModel Vm) {
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable DrawerFragment.ClickProxy Click) {
        this.mClick = Click;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
