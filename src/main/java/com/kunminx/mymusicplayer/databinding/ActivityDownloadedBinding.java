/*
 * Holds the views of a layout whose click handler is an F_DownloadedActivity.ClickProxy: two frame
 * layouts, a back icon, a copy button, an image, a list and a title. It also holds the handler
 * itself in mClick. The constructor sets the views once, and setClick is left to the
 * implementation.
 */
package com.kunminx.mymusicplayer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.mymusicplayer.f_util.F_DownloadedActivity;

import net.steamcrafted.materialiconlib.MaterialIconView;

public abstract class ActivityDownloadedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bar;

  @NonNull
  public final MaterialIconView btnBack;

  @NonNull
  public final ImageButton copy;

  @NonNull
  public final FrameLayout downloadPage;

  @NonNull
  public final ImageView nodownload;

  @NonNull
  public final RecyclerView rvLocal;

  @NonNull
  public final TextView title;

  /**
   * Read when a click happens, so it stays null, and clicks do nothing, until setClick is called.
   */
  public F_DownloadedActivity.ClickProxy mClick;

  public ActivityDownloadedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bar, MaterialIconView btnBack, ImageButton copy, FrameLayout downloadPage,
      ImageView nodownload, RecyclerView rvLocal, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.btnBack = btnBack;
    this.copy = copy;
    this.downloadPage = downloadPage;
    this.nodownload = nodownload;
    this.rvLocal = rvLocal;
    this.title = title;
  }

  public abstract void setClick(@Nullable F_DownloadedActivity.ClickProxy click);
}
