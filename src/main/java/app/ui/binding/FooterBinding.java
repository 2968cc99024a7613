package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.Binding;

/**
 * View Binding 类
 */
public final class FooterBinding implements Binding {

    public final ConstraintLayout root;

    public final ConstraintLayout contentLayout;

    public final TextView messageText;

    /**
     * root and contentLayout share a type; getRoot returns root, so argument order matters.
     */
    public FooterBinding(
            ConstraintLayout root,
            ConstraintLayout contentLayout,
            TextView messageText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
