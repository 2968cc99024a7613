/*
 * Holds ready references to the model pager screen's views: two image buttons, the ViewPager2 with
 * its TabLayout, and a FrameLayout container, all under a ConstraintLayout root. getRoot returns
 * that root, which a host such as NavigationHost passes to setContentView.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_model_container2; the same shape as app.ui.binding.PagerBinding.
 */
public final class ModelPagerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageButton attentionButton;

    public final AppCompatImageButton backButton;

    public final ViewPager2 viewPager;

    public final FrameLayout container;

    public final TabLayout tabLayout;

    /**
     * Takes every view already looked up and stores each one as given, with no null checks, so the
     * caller must pass the real views.
     */
    public ModelPagerBinding(ConstraintLayout root,
            AppCompatImageButton attentionButton,
            AppCompatImageButton backButton, ViewPager2 viewPager,
            FrameLayout container, TabLayout tabLayout) {
        this.root = root;
        this.attentionButton = attentionButton;
        this.backButton = backButton;
        this.viewPager = viewPager;
        this.container = container;
        this.tabLayout = tabLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
