/*
 * Holds references into one inflated layout so code reads views through fields; it has no logic,
 * and getRoot returns the top ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_select_language kept by SelectLanguageActivity.
 */
public final class ActivitySelectLanguageBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final FrameLayout adsContainer;

    public final AppCompatImageButton continueButton;

    public final RecyclerView languageList;

    public final TextView emptyText;

    /**
     * Arguments must come in this order; each has a different type here, so a swap would not
     * compile, but a view of the same type from another layout would be accepted.
     */
    public ActivitySelectLanguageBinding(
            ConstraintLayout root,
            FrameLayout adsContainer,
            AppCompatImageButton continueButton,
            RecyclerView languageList,
            TextView emptyText) {
        this.root = root;
        this.adsContainer = adsContainer;
        this.continueButton = continueButton;
        this.languageList = languageList;
        this.emptyText = emptyText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
