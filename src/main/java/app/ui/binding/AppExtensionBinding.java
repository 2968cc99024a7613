/*
 * Keeps references into the inflated layout so code reads the rows through fields; it has no
 * logic, and getRoot returns the top ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_app_extension kept by AppExtensionActivity: the back button and the seven
 * option rows.
 */
public final class AppExtensionBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * The only non-row view; its type alone tells it apart from the eight ConstraintLayout
     * arguments.
     */
    public final AppCompatImageButton btBack;

    public final ConstraintLayout clAboutUs;

    public final ConstraintLayout clFeedback;

    public final ConstraintLayout clMoreApp;

    public final ConstraintLayout clPrivacyPolicy;

    public final ConstraintLayout clRateApp;

    public final ConstraintLayout clSelectLanguage;

    public final ConstraintLayout clShareApp;

    /**
     * Eight of the nine parameters are ConstraintLayout, so arguments in the wrong order still
     * compile: passing the feedback row where clAboutUs belongs would make clAboutUs refer to the
     * feedback row. The caller's order must match this one.
     */
    public AppExtensionBinding(
            ConstraintLayout root,
            AppCompatImageButton btBack,
            ConstraintLayout clAboutUs,
            ConstraintLayout clFeedback,
            ConstraintLayout clMoreApp,
            ConstraintLayout clPrivacyPolicy,
            ConstraintLayout clRateApp,
            ConstraintLayout clSelectLanguage,
            ConstraintLayout clShareApp) {
        this.root = root;
        this.btBack = btBack;
        this.clAboutUs = clAboutUs;
        this.clFeedback = clFeedback;
        this.clMoreApp = clMoreApp;
        this.clPrivacyPolicy = clPrivacyPolicy;
        this.clRateApp = clRateApp;
        this.clSelectLanguage = clSelectLanguage;
        this.clShareApp = clShareApp;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
