/*
 * Keeps the binding so the adapter reaches the row's views through the holder; the root handed to
 * super is the view RecyclerView recycles.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RatingBinding;

/**
 * Wraps the saved-remote row binding; its getRoot() (the RelativeLayout of layout_item_remote)
 * becomes the item view.
 */
public final class RemoteViewHolder extends RecyclerView.ViewHolder {
    public final RatingBinding binding;

    public RemoteViewHolder(RatingBinding ratingBinding) {
        super(ratingBinding.getRoot());
        this.binding = ratingBinding;
    }
}
