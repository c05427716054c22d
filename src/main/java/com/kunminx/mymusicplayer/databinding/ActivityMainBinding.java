/*
 * Holds a DrawerLayout and a SlidingUpPanelLayout for the main layout, plus the view model in mVm
 * from which implementations read drawer state. setVm is left to each layout variant.
 */
package com.kunminx.mymusicplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.kunminx.mymusicplayer.f_bridge.f_state.F_MainActivityViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout dl;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  /**
   * Null until setVm is called; ActivityMainBindingImpl reads its openDrawer and allowDrawerOpen
   * during binding.
   */
  public F_MainActivityViewModel mVm;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout dl, SlidingUpPanelLayout slidingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dl = dl;
    this.slidingLayout = slidingLayout;
  }

  public abstract void setVm(@Nullable F_MainActivityViewModel vm);
}
