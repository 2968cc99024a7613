/*
 * Keeps the language row binding so that binds reach its views directly; the binding root is
 * passed up as itemView.
 */
package app.ui.adapter;

import app.ui.binding.LanguageItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageItemBinding binding;

    public LanguageViewHolder(LanguageItemBinding languageItemBinding) {
        super(languageItemBinding.root);
        this.binding = languageItemBinding;
    }
}
