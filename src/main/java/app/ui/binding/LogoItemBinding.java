/*
 * Exposes the two layouts through one set of fields so adapters can share holder code; the
 * constructor only stores what it is given.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One binding for two item layouts; mode records which: 0 for layout_item_device_logo (tv is the
 * ConstraintLayout around the logo), 1 for layout_item_position (tv is the position's name
 * TextView). Both layouts take the tap on their root, so root and container are the same view.
 */
public final class LogoItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout container;

    public final AppCompatImageView icon;

    /**
     * Typed as View because it is a ConstraintLayout in mode 0 and a TextView in mode 1; cast it
     * to TextView only when mode is 1, as PositionAdapter does.
     */
    public final View tv;

    public final int mode;

    public LogoItemBinding(
            ConstraintLayout root,
            ConstraintLayout container,
            AppCompatImageView icon,
            View tv,
            int mode) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.tv = tv;
        this.mode = mode;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
