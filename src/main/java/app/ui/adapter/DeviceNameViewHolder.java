package app.ui.adapter;

import app.ui.binding.FooterBinding;

import t1.g1_2;

/**
 * Wraps the device name row binding; its root becomes the item view.
 */
public final class DeviceNameViewHolder extends g1_2 {
    public final FooterBinding binding;

    public DeviceNameViewHolder(FooterBinding footerBinding) {
        super(footerBinding.root);
        this.binding = footerBinding;
    }
}
