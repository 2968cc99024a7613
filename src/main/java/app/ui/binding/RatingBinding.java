package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvatro.fenrivio.lib.ratingbar.ScaleRatingBar;

import viewbinding.Binding;

/**
 * One binding for two layouts; mode records which constructor ran and picks the root in getRoot.
 */
public final class RatingBinding implements Binding {

  // 0: ConstraintLayout 为根视图；1: RelativeLayout 为根视图
  public final int mode;

  /**
   * Holds a TextView in mode 0 and a RelativeLayout in mode 1.
   */
  public final View rootView;

  public ViewGroup container;

  public final ConstraintLayout root;

  public final TextView titleText;

  public final TextView subtitleText;

  public final View detailView;

  public RatingBinding(
          ConstraintLayout root,
          TextView titleText,
          TextView subtitleText,
          ScaleRatingBar ratingBar,
          TextView rootView,
          TextView detailView) {
    // Mode 0: getRoot returns the ConstraintLayout.
    this.mode = 0;
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootView = rootView;
    this.detailView = detailView;
  }

  @Override
  public View getRoot() {
    switch (mode) {
      case 0: {
        return this.root;
      }
      default: {
        // Reached only in mode 1, where rootView was given as a RelativeLayout.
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
    // Mode 1: getRoot returns the RelativeLayout.
    this.mode  =1;
    this.rootView = rootView;
    this.root = root;
    this.detailView = detailView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
