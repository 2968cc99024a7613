package app.ui.adapter;

import app.ui.binding.LogoItemBinding;

import t1.g1_2;

/**
 * Wraps the logo item binding; its root becomes the item view.
 */
public final class LogoViewHolder extends g1_2 {
    public final LogoItemBinding binding;

    public LogoViewHolder(LogoItemBinding logoItemBinding) {
        super(logoItemBinding.root);
        this.binding = logoItemBinding;
    }
}
