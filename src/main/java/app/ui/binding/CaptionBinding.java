package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.Binding;

/**
 * View Binding 类
 */
public final class CaptionBinding implements Binding {

  public final ConstraintLayout root;

  public final TextView primaryText;

  public final TextView secondaryText;

  /**
   * Both texts share a type; argument order alone decides which view is primary.
   */
  public CaptionBinding(
          ConstraintLayout root,
          TextView primaryText,
          TextView secondaryText) {
    this.root = root;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
