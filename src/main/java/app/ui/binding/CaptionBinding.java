/*
 * Holds the views of a layout with a ConstraintLayout root and two text views, each text view
 * reachable under two field names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding 类
 */
public final class CaptionBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final TextView primaryText;

  public final TextView secondaryText;

  /** The screen reads the two texts by their view names: bt_start and tv_app_privacy. */
  public final TextView btStart;

  public final TextView tvAppPrivacy;

  public CaptionBinding(
          ConstraintLayout root,
          TextView primaryText,
          TextView secondaryText) {
    this.root = root;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    // These two fields point at the same objects as primaryText and secondaryText, so text set
    // through either name lands on the same view.
    this.btStart = primaryText;
    this.tvAppPrivacy = secondaryText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
