/*
 * Holds a logo row binding whose root becomes itemView; BrandRemoteAdapter sets the icon and the
 * container's click listener through it.
 */
package app.ui.adapter;

import app.ui.binding.LogoItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class LogoViewHolder extends RecyclerView.ViewHolder {
    public final LogoItemBinding binding;

    public LogoViewHolder(LogoItemBinding logoItemBinding) {
        super(logoItemBinding.root);
        this.binding = logoItemBinding;
    }
}
