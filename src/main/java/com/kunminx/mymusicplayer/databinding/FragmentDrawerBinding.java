/*
 * Abstract binding for the drawer layout, exposing a header image and a RecyclerView. It also
 * holds two variables, a click proxy and a drawer view model, which subclasses store through
 * setClick and setVm. The static bind methods attach a binding to a view that was already inflated
 * from fragment_drawer.
 */
package com.kunminx.mymusicplayer.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.free.music.downloader.erersd.R;
import com.kunminx.mymusicplayer.f_bridge.f_state.F_DrawerViewModel;
import com.kunminx.mymusicplayer.f_ui.e_page.DrawerFragment;

public abstract class FragmentDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView header;

  @NonNull
  public final RecyclerView rv;

  public DrawerFragment.ClickProxy mClick;

  public F_DrawerViewModel mVm;

  public FragmentDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView header, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.rv = rv;
  }

  public abstract void setClick(@Nullable DrawerFragment.ClickProxy click);

  public abstract void setVm(@Nullable F_DrawerViewModel vm);

  public static FragmentDrawerBinding bind(@NonNull View view) {
    // Uses the app-wide default DataBindingComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDrawerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast fails with ClassCastException if the library returns a binding of another type.
    return (FragmentDrawerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_drawer);
  }
}
