/*
 * Binds the main layout to the openDrawer and allowDrawerOpen LiveData of F_MainActivityViewModel.
 * setVm and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings clears
 * the flags and re-reads only the values whose bits are set. It keeps each LiveData registered as
 * local field 0 or 1 and passes the booleans to F_AdapterBinding.openDrawer and allowDrawerOpen on
 * dl.
 */
package com.kunminx.mymusicplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.free.music.downloader.erersd.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // dl is the root at slot 0, and slidingLayout is found by id at slot 1.
        sViewsWithIds.put(R.id.sliding_layout, 1);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per LiveData watched: 0 for openDrawer and 1 for allowDrawerOpen.
        super(bindingComponent, root, 2
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[1]
            );
        this.dl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is vm; other ids return false.
        if (2 == variableId) {
            setVm((com.kunminx.mymusicplayer.f_bridge.f_state.F_MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.kunminx.mymusicplayer.f_bridge.f_state.F_MainActivityViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 makes both branches of executeBindings run, since both masks 0xd and 0xe
            // include it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The local field id tells which LiveData changed; the casts hold because
                // executeBindings registers only these two LiveData in these slots.
                return onChangeVmOpenDrawer((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmAllowDrawerOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmOpenDrawer(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOpenDrawer, int fieldId) {
        // fieldId 0 is a change of the whole value; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmAllowDrawerOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmAllowDrawerOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay false when vm or a LiveData is null, so a missing value closes and
        // locks nothing open.
        java.lang.Boolean vmOpenDrawerGetValue = false;
        com.kunminx.mymusicplayer.f_bridge.f_state.F_MainActivityViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmAllowDrawerOpen = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmOpenDrawer = null;
        java.lang.Boolean vmAllowDrawerOpenGetValue = false;

        // 0xf covers every bit, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = 0x1 | 0x4 | 0x8, so openDrawer is re-read when it changed, when vm changed or
            // on a full refresh. Example: an allowDrawerOpen change alone sets 0x2, and 0x2 & 0xd
            // is 0, so openDrawer is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.openDrawer
                    vmOpenDrawer = vm.openDrawer;
                }
                // Registering null when vm is null drops any earlier observer, so a replaced view
                // model stops triggering rebinds.
                updateLiveDataRegistration(0, vmOpenDrawer);

                if (vmOpenDrawer != null) {
                    // read vm.openDrawer.getValue()
                    vmOpenDrawerGetValue = vmOpenDrawer.getValue();
                }
            }
            // 0xe = 0x2 | 0x4 | 0x8, the same rule for allowDrawerOpen.
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.allowDrawerOpen
                    vmAllowDrawerOpen = vm.allowDrawerOpen;
                }
                updateLiveDataRegistration(1, vmAllowDrawerOpen);

                if (vmAllowDrawerOpen != null) {
                    // read vm.allowDrawerOpen.getValue()
                    vmAllowDrawerOpenGetValue = vmAllowDrawerOpen.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox turns a null Boolean into false.
            com.kunminx.mymusicplayer.f_ui.e_base.F_AdapterBinding.allowDrawerOpen(this.dl, androidx.databinding.ViewDataBinding.safeUnbox(vmAllowDrawerOpenGetValue));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.kunminx.mymusicplayer.f_ui.e_base.F_AdapterBinding.openDrawer(this.dl, androidx.databinding.ViewDataBinding.safeUnbox(vmOpenDrawerGetValue));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.openDrawer
        flag 1 (0x2L): vm.allowDrawerOpen
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
