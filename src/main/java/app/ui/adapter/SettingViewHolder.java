package app.ui.adapter;

import app.ui.binding.LogoItemBinding;

import t1.g1_2;

public final class SettingViewHolder extends g1_2 {

    public static final int defaultValue = 0;
    public final LogoItemBinding binding;

    /**
     * Set once at creation. The click reads the holder's position at tap time, so recycled holders
     * pick the right row.
     */
    public SettingViewHolder(PositionAdapter positionAdapter, LogoItemBinding positionItemBinding) {
        super(positionItemBinding.root);
        this.binding = positionItemBinding;
        positionItemBinding.root.setOnClickListener(new DialogClickListener(this, 1, (Object) positionAdapter));
    }
}
