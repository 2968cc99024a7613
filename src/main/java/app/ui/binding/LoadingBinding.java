package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.Binding;

public final class LoadingBinding implements Binding {

  public final ConstraintLayout root;

  public final ProgressBar progressBar;

  /**
   * Only stores the two views; getRoot returns the ConstraintLayout.
   */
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
