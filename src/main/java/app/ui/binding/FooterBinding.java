/*
 * Holds an outer ConstraintLayout, an inner ConstraintLayout and one text view, with the inner
 * layout and the text also exposed under second names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding 类
 */
public final class FooterBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout contentLayout;

    public final TextView messageText;

    // The same two views under the names DeviceNameAdapter reads.
    public final ConstraintLayout container;

    public final TextView tvDeviceName;

    public FooterBinding(
            ConstraintLayout root,
            ConstraintLayout contentLayout,
            TextView messageText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        // container and tvDeviceName point at the same objects as contentLayout and messageText,
        // while getRoot returns the outer root, not container.
        this.container = contentLayout;
        this.tvDeviceName = messageText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
