/*
 * Holds the device-name row binding; its root becomes itemView, the view that RecyclerView lays
 * out and recycles.
 */
package app.ui.adapter;

import app.ui.binding.FooterBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class DeviceNameViewHolder extends RecyclerView.ViewHolder {
    public final FooterBinding binding;

    public DeviceNameViewHolder(FooterBinding footerBinding) {
        super(footerBinding.root);
        this.binding = footerBinding;
    }
}
