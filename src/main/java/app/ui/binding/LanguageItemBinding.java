/*
 * Keeps references into one inflated language row so an adapter reads them through fields; getRoot
 * returns root, the view a holder hands to RecyclerView. It has no logic and changes nothing after
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Views of layout_item_language.
 */
public final class LanguageItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout clContainsItem;

    public final AppCompatImageView ivFlag;

    public final MaterialRadioButton rbSelected;

    public final TextView tvLanguage;

    /**
     * root and clContainsItem are both ConstraintLayout, so swapping them compiles; the other
     * three differ in type.
     */
    public LanguageItemBinding(
            ConstraintLayout root,
            ConstraintLayout clContainsItem,
            AppCompatImageView ivFlag,
            MaterialRadioButton rbSelected,
            TextView tvLanguage) {
        this.root = root;
        this.clContainsItem = clContainsItem;
        this.ivFlag = ivFlag;
        this.rbSelected = rbSelected;
        this.tvLanguage = tvLanguage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
