/*
 * Holds a ConstraintLayout root and the one ProgressBar inside it, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final ProgressBar progressBar;

  public LoadingBinding(
          ConstraintLayout root, ProgressBar progressBar) {
    this.root = root;
    this.progressBar = progressBar;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
