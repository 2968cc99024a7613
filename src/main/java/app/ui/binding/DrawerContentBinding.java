/*
 * Holds the views of a layout whose root is a DrawerLayout, containing a menu icon, a content
 * ConstraintLayout, a FrameLayout container, a ProgressBar and a RecyclerView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DrawerContentBinding implements ViewBinding {
  public final DrawerLayout drawer;

  public final AppCompatImageView menuIcon;

  public final ConstraintLayout contentLayout;

  public final FrameLayout fragmentContainer;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public DrawerContentBinding(DrawerLayout drawer,
      AppCompatImageView menuIcon,
      ConstraintLayout contentLayout,
      FrameLayout fragmentContainer,
      ProgressBar progressBar, RecyclerView recyclerView) {
    this.drawer = drawer;
    this.menuIcon = menuIcon;
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    // The drawer is the root, so whoever attaches this binding's view adds the DrawerLayout, not
    // contentLayout.
    return drawer;
  }
}
