/*
 * Abstract holder for a play-list row: a round cover image, a download button, a play-status icon,
 * the ConstraintLayout root and two text views. Each is set once in the constructor and is then
 * final, so a subclass must supply every view after locating it in the inflated layout.
 */
package com.kunminx.mymusicplayer.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import net.steamcrafted.materialiconlib.MaterialIconView;

public abstract class AdapterPlayItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final ImageButton ivDownload;

  @NonNull
  public final MaterialIconView ivPlayStatus;

  /**
   * In AdapterPlayItemBindingImpl this is the root view itself, array slot 0, not a child.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvTitle;

  public AdapterPlayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivCover, ImageButton ivDownload,
      MaterialIconView ivPlayStatus, ConstraintLayout rootView,
      TextView tvArtist, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivDownload = ivDownload;
    this.ivPlayStatus = ivPlayStatus;
    this.rootView = rootView;
    this.tvArtist = tvArtist;
    this.tvTitle = tvTitle;
  }
}
