/*
 * Binds ActivityDownloadedBinding's views to a ClickProxy. The constructor finds seven views,
 * creates three click callbacks numbered 1 to 3, and marks a full refresh. executeBindings then
 * attaches those callbacks to the back icon, title and copy button. A click lands in
 * _internalCallbackOnClick, which reads the current mClick and calls back, test or copy by number,
 * so replacing the handler needs no rebinding.
 */
package com.kunminx.mymusicplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.free.music.downloader.erersd.R;

public class ActivityDownloadedBindingImpl extends ActivityDownloadedBinding implements com.kunminx.mymusicplayer.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 4 to 6 of the bindings array; slots 0 to 3 hold the root
        // and the three clickable views, found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nodownload, 4);
        sViewsWithIds.put(R.id.bar, 5);
        sViewsWithIds.put(R.id.rv_local, 6);
    }

    public ActivityDownloadedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root downloadPage at 0, btnBack 1, title 2, copy 3, nodownload 4, bar 5,
        // rvLocal 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityDownloadedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable value is watched.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (net.steamcrafted.materialiconlib.MaterialIconView) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags used to find these views, leaving their tags free.
        this.btnBack.setTag(null);
        this.copy.setTag(null);
        this.downloadPage.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.kunminx.mymusicplayer.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.kunminx.mymusicplayer.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.kunminx.mymusicplayer.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, the only one executeBindings checks before
                // attaching listeners.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is click; any other id is refused with false.
        if (1 == variableId) {
            setClick((com.kunminx.mymusicplayer.f_util.F_DownloadedActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.kunminx.mymusicplayer.f_util.F_DownloadedActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets bit 0x1, but executeBindings acts only on 0x2, because the listeners read
            // mClick when clicked.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after invalidateAll, as on construction; a later setClick alone does not re-attach
        // anything.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnBack.setOnClickListener(mCallback1);
            this.copy.setOnClickListener(mCallback3);
            this.title.setOnClickListener(mCallback2);
        }
    }
    // Listeners
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.kunminx.mymusicplayer.f_util.F_DownloadedActivity.ClickProxy clickProxy = mClick;
        if (clickProxy != null) {
            // 1: back button, 2: title, 3: copy button
            switch (sourceId) {
                case 1:
                    clickProxy.back();
                    break;
                case 2:
                    clickProxy.test();
                    break;
                case 3:
                    clickProxy.copy();
                    break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
