/*
 * Abstract binding for the main screen, shared by layout variants. It holds an app bar, a
 * collapsing toolbar, a flow layout, a toolbar with menu, search and icon buttons, a background
 * image and a title text. It also carries a click proxy and a main view model, set through
 * setClick and setVm. The static bind methods cast the library's binding for a view inflated from
 * fragment_main.
 */
package com.kunminx.mymusicplayer.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.free.music.downloader.erersd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kunminx.mymusicplayer.f_bridge.f_state.F_MainViewModel;
import com.kunminx.mymusicplayer.f_ui.e_page.MainFragment;
import com.kunminx.mymusicplayer.f_ui.f_view.F_FlowLayout;

import net.steamcrafted.materialiconlib.MaterialIconView;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * FragmentMainBindingLandImpl passes null for this field and for every other view field except
   * appbarLayout. Code that may run on that variant must check these fields for null.
   */
  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final F_FlowLayout flowLayout;

  @NonNull
  public final ImageButton iMenu;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final ImageButton ivIcon;

  @NonNull
  public final MaterialIconView ivMenu;

  @NonNull
  public final MaterialIconView ivSearch;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvApp;

  public MainFragment.ClickProxy mClick;

  public F_MainViewModel mVm;

  /**
   * Each view argument is stored as given, so a null from a variant that lacks the view stays
   * null.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout,
      CollapsingToolbarLayout collapseLayout,
      F_FlowLayout flowLayout, ImageButton iMenu, AppCompatImageView ivBg, ImageButton ivIcon,
      MaterialIconView ivMenu, MaterialIconView ivSearch,
      ConstraintLayout toolbar, TextView tvApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.collapseLayout = collapseLayout;
    this.flowLayout = flowLayout;
    this.iMenu = iMenu;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivMenu = ivMenu;
    this.ivSearch = ivSearch;
    this.toolbar = toolbar;
    this.tvApp = tvApp;
  }

  public abstract void setClick(@Nullable MainFragment.ClickProxy click);

  public abstract void setVm(@Nullable F_MainViewModel vm);

  public static FragmentMainBinding bind(@NonNull View view) {
    // Delegates using the default DataBindingComponent set for the app.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Which subclass comes back depends on the layout variant the view was inflated from. The cast
    // fails if the result is not a FragmentMainBinding.
    return (FragmentMainBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_main);
  }
}
