/*
 * Holds a header layout's title, close button, subtitle, ProgressBar and status text under a
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding 类
 */
public final class HeaderBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView title;

  public final AppCompatImageButton closeButton;

  public final TextView subtitle;


  public final ProgressBar progressBar;

  public final TextView statusText;

  /**
   * title, subtitle and statusText are all TextView and are matched only by position, so the
   * argument order decides which label is which.
   */
  public HeaderBinding(
          ConstraintLayout root,
          TextView title,
          AppCompatImageButton closeButton,
          TextView subtitle, ProgressBar progressBar, TextView statusText) {
    this.root = root;
    this.title = title;
    this.closeButton = closeButton;
    this.subtitle = subtitle;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
