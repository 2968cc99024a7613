package app.ui.adapter;

import app.ui.binding.LanguageItemBinding;

import t1.g1_2;

/**
 * Wraps the language row binding; its root becomes the item view.
 */
public final class LanguageViewHolder extends g1_2 {
    public final LanguageItemBinding binding;

    public LanguageViewHolder(LanguageItemBinding languageItemBinding) {
        super(languageItemBinding.root);
        this.binding = languageItemBinding;
    }
}
