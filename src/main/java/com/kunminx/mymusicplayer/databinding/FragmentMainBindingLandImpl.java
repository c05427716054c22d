/*
 * Main-screen binding for the variant whose root is a CoordinatorLayout holding only an app bar.
 * mapBindings fills a two-slot array, with slot 0 the root and slot 1 the app bar. The constructor
 * passes the app bar up and null for the other nine view fields of FragmentMainBinding, then
 * attaches itself to the root and marks itself dirty. setVariable routes variables to setVm and
 * setClick, which only store them; executeBindings just clears the dirty flags.
 */
package com.kunminx.mymusicplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.free.music.downloader.erersd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.kunminx.mymusicplayer.f_bridge.f_state.F_MainViewModel;
import com.kunminx.mymusicplayer.f_ui.e_page.MainFragment;

public class FragmentMainBindingLandImpl extends FragmentMainBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only one child id is mapped; the views this variant lacks get no slot.
    sViewsWithIds.put(R.id.appbar_layout, 1);
  }

  // views
  @NonNull
  public final CoordinatorLayout mboundView0;

  public FragmentMainBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FragmentMainBindingLandImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each null is cast to the parameter type at its position, which shows which view this variant
    // omits.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) null
        , (com.kunminx.mymusicplayer.f_ui.f_view.F_FlowLayout) null
        , (android.widget.ImageButton) null
        , (androidx.appcompat.widget.AppCompatImageView) null
        , (android.widget.ImageButton) null
        , (net.steamcrafted.materialiconlib.MaterialIconView) null
        , (net.steamcrafted.materialiconlib.MaterialIconView) null
        , (androidx.constraintlayout.widget.ConstraintLayout) null
        , (android.widget.TextView) null
    );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Nonzero, so hasPendingBindings stays true until executeBindings runs.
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
    // Id 2 takes an F_MainViewModel and id 1 a MainFragment.ClickProxy. Any other id returns false
    // with nothing stored, and a mismatched object type throws ClassCastException.
    if (2 == variableId) {
      setVm((F_MainViewModel) variable);
    } else if (1 == variableId) {
      setClick((MainFragment.ClickProxy) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable F_MainViewModel Vm) {
    this.mVm = Vm;
  }

  @Override
  public void setClick(@Nullable MainFragment.ClickProxy Click) {
    this.mClick = Click;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so this never reports a change.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
