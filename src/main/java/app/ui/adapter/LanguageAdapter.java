/*
 * Shows the selectable languages, each with a flag, a name and a radio button, and marks one as
 * chosen. A row click goes to DialogClickListener type 0. That listener writes selectedLanguage
 * here, rebinds all rows, and passes the language code to the activity held by languageHolder.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LanguageItemBinding;

import com.lanvatro.fenrivio.R;
import com.lanvatro.fenrivio.model.language.ItemLanguage;
import com.google.android.material.radiobutton.MaterialRadioButton;

import app.ui.listeners.SelectLanguageHolder;

import java.util.List;
import java.util.Objects;


import android.view.ViewGroup;

/**
 * items and languageHolder must be set before the first bind. Only selectedLanguage decides which row
 * shows as checked.
 */
public final class LanguageAdapter extends RecyclerView.Adapter {
    public List items;
    public SelectLanguageHolder languageHolder;
    /**
     * Null until the first bind or click. Rows compare against it with equals, so ItemLanguage
     * equality decides which row is checked.
     */
    public ItemLanguage selectedLanguage;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) baseViewHolder;
        // the first language is selected until the user picks one
        if (this.selectedLanguage == null) {
            this.selectedLanguage = (ItemLanguage) this.items.get(0);
        }
        ItemLanguage itemLanguage = (ItemLanguage) this.items.get(position);
        LanguageItemBinding languageItemBinding = languageViewHolder.binding;
        languageItemBinding.ivFlag.setImageResource(itemLanguage.getFlag());
        // Clipping to the outline makes the flag image follow the view's outline shape instead of
        // drawing square corners past it.
        languageItemBinding.ivFlag.setClipToOutline(true);
        languageItemBinding.tvLanguage.setText(itemLanguage.getLocale());
        // A new listener is made on every bind, because the item shown by this holder changes as
        // holders are recycled.
        DialogClickListener dialogClickListener = new DialogClickListener(this, 0, itemLanguage);
        languageItemBinding.clContainsItem.setOnClickListener(dialogClickListener);
        boolean selected = Objects.equals(this.selectedLanguage, itemLanguage);
        // setChecked runs on every bind, so a recycled holder never keeps the check state of its
        // previous row.
        languageItemBinding.rbSelected.setChecked(selected);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int itemViewType) {
        // Inflates with the parent's context; this adapter holds no context of its own.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_item_language, recyclerView, false);
        int missingId = R.id.cl_contains_item;
        ConstraintLayout clContainsItem = (ConstraintLayout) com.bumptech.glide.d_2.i(view, R.id.cl_contains_item);
        if (clContainsItem != null) {
            missingId = R.id.iv_flag;
            AppCompatImageView ivFlag = (AppCompatImageView) com.bumptech.glide.d_2.i(view, R.id.iv_flag);
            if (ivFlag != null) {
                missingId = R.id.rb_selected;
                MaterialRadioButton rbSelected = (MaterialRadioButton) com.bumptech.glide.d_2.i(view, R.id.rb_selected);
                if (rbSelected != null) {
                    missingId = R.id.tv_language;
                    TextView tvLanguage = (TextView) com.bumptech.glide.d_2.i(view, R.id.tv_language);
                    if (tvLanguage != null) {
                        LanguageItemBinding languageItemBinding = new LanguageItemBinding((ConstraintLayout) view, clContainsItem, ivFlag, rbSelected, tvLanguage);
                        return new LanguageViewHolder(languageItemBinding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
