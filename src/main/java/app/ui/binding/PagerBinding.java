/*
 * Holds the views of a paging layout: back and forward buttons, a ViewPager2, a FrameLayout
 * container and a TabLayout under a ConstraintLayout root. The class stores references only and
 * does not connect the TabLayout to the ViewPager2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class PagerBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageButton backButton;

  public final AppCompatImageButton forwardButton;

  public final ViewPager2 viewPager;

  public final FrameLayout container;

  public final TabLayout tabLayout;

  /**
   * backButton and forwardButton share a type, so their order in the call alone decides which is
   * which.
   */
  public PagerBinding(ConstraintLayout root,
      AppCompatImageButton backButton,
      AppCompatImageButton forwardButton, ViewPager2 viewPager,
      FrameLayout container, TabLayout tabLayout) {
    this.root = root;
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.viewPager = viewPager;
    this.container = container;
    this.tabLayout = tabLayout;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
