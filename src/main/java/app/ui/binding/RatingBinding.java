/*
 * Binds one of two layouts, chosen by the constructor and recorded in mode. Mode 0 has a
 * ConstraintLayout root and a comment text. Mode 1 has a RelativeLayout root holding a
 * ConstraintLayout, an icon and a LinearLayoutCompat container. getRoot picks the root by mode,
 * and fields a mode does not set stay null, so the mode must be known before reading container,
 * tvComment or the remote-item views.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvatro.fenrivio.lib.ratingbar.ScaleRatingBar;

import androidx.viewbinding.ViewBinding;

public final class RatingBinding implements ViewBinding {

  // 0: ConstraintLayout 为根视图；1: RelativeLayout 为根视图
  public final int mode;

  /**
   * In mode 0 this is a TextView and not the root. In mode 1 it is the RelativeLayout root.
   */
  public final View rootView;

  /**
   * Only the mode 1 constructor sets this, so it is null in mode 0.
   */
  public ViewGroup container;

  public final ConstraintLayout root;

  public final TextView titleText;

  public final TextView subtitleText;

  public final View detailView;

  // Mode 0: tv_comment (the same view as rootView).
  public View tvComment;

  // Mode 1: iv_icon_remote, tv_remote_name and tv_time_create (the same views as detailView,
  // titleText and subtitleText).
  public View ivIconRemote;

  public TextView tvRemoteName;

  public TextView tvTimeCreate;

  public RatingBinding(
          ConstraintLayout root,
          TextView titleText,
          TextView subtitleText,
          ScaleRatingBar ratingBar,
          TextView rootView,
          TextView detailView) {
    // In this mode tvComment aliases rootView, while container, ivIconRemote, tvRemoteName and
    // tvTimeCreate stay null.
    this.mode = 0;
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootView = rootView;
    this.detailView = detailView;
    this.tvComment = rootView;
  }

  @Override
  public View getRoot() {
    switch (mode) {
      case 0: {
        return this.root;
      }
      default: {
        // The cast holds because only the mode 1 constructor sets a mode other than 0, and it
        // stores a RelativeLayout in rootView.
        return (RelativeLayout) rootView;
      }
    }
  }

  public RatingBinding(
          RelativeLayout rootView,
          ConstraintLayout root,
          AppCompatImageView detailView,
          LinearLayoutCompat container,
          TextView titleText,
          TextView subtitleText) {
    // Besides setting the layout fields, this constructor aliases the remote-item names to
    // detailView, titleText and subtitleText, and tvComment stays null.
    this.mode  =1;
    this.rootView = rootView;
    this.root = root;
    this.detailView = detailView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.ivIconRemote = detailView;
    this.tvRemoteName = titleText;
    this.tvTimeCreate = subtitleText;
  }

}
