/*
 * Declares the three views of one library adapter item, an image view and summary and title text,
 * set once by the constructor with no variables to bind.
 */
package com.kunminx.mymusicplayer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterLibraryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  public AdapterLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tvIcon, TextView tvSummary, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIcon = tvIcon;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }
}
