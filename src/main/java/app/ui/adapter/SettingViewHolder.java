/*
 * Wraps a position row and sets its click listener once, at creation. DialogClickListener type 1
 * later finds the clicked row from this holder's position and updates the given PositionAdapter.
 */
package app.ui.adapter;

import app.ui.binding.LogoItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SettingViewHolder extends RecyclerView.ViewHolder {

    public static final int defaultValue = 0;
    public final LogoItemBinding binding;

    public SettingViewHolder(PositionAdapter positionAdapter, LogoItemBinding positionItemBinding) {
        super(positionItemBinding.root);
        this.binding = positionItemBinding;
        positionItemBinding.root.setOnClickListener(new DialogClickListener(this, 1, (Object) positionAdapter));
    }
}
