/*
 * Works with SettingViewHolder: onCreateViewHolder inflates layout_item_position and wraps its
 * views in a LogoItemBinding in mode 1, and onBindViewHolder maps the item's key to an icon and a
 * label and tints the icon by comparing the position with selectedPosition. The adapter holds no
 * copy of its items, so the caller's ArrayList is what the grid shows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.LogoItemBinding;

import com.lanvatro.fenrivio.R;
import com.lanvatro.fenrivio.model.RemotePositionItem;

import java.util.ArrayList;

import listener.OnPositionClickListener;

/**
 * The grid of places a remote can be filed under (RemotePositionItem keys). Each cell shows the
 * place's icon and name; the selected cell is drawn in blue, the others grey. The first cell is
 * selected until the user taps one. A tap (DialogClickListener type 1, set by SettingViewHolder)
 * moves the selection and tells the listener the tapped key.
 */
public final class PositionAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;
    public final OnPositionClickListener listener;
    /**
     * Starts at 0 by Java default, which is why the first cell shows selected; only the position
     * equal to it is tinted blue.
     */
    public int selectedPosition;

    public PositionAdapter(Context context, ArrayList arrayList, OnPositionClickListener onPositionClickListener) {
        this.context = context;
        this.items = arrayList;
        this.listener = onPositionClickListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns SettingViewHolder.
        SettingViewHolder settingViewHolder = (SettingViewHolder) baseViewHolder;
        RemotePositionItem item = (RemotePositionItem) this.items.get(position);
        LogoItemBinding binding = settingViewHolder.binding;
        int iconRes;
        int nameRes;
        // The same keys BrandRemoteAdapter draws on the home screen.
        switch (item.getPosition()) {
            case "bedroom":
                iconRes = R.drawable.icon_bed_room;
                nameRes = R.string.text_position_bedroom;
                break;
            case "dining_room":
                iconRes = R.drawable.icon_dining_room;
                nameRes = R.string.text_position_dining_room;
                break;
            case "kitchen":
                iconRes = R.drawable.icon_kitchen;
                nameRes = R.string.text_position_kitchen;
                break;
            case "default":
                iconRes = R.drawable.icon_air_conditioner;
                nameRes = R.string.text_position_default;
                break;
            case "living_room":
                iconRes = R.drawable.icon_livingroom;
                nameRes = R.string.text_position_living_room;
                break;
            // Any other key, for example "garage", falls here and is drawn as office; a null key
            // never gets here, since a switch on a null String throws NullPointerException.
            default:
                iconRes = R.drawable.icon_office_building;
                nameRes = R.string.text_position_office;
                break;
        }
        binding.icon.setImageResource(iconRes);
        ((TextView) binding.tv).setText(nameRes);
        // Tinting on every bind, not only for the selected cell, resets a recycled cell that was
        // blue before; with selectedPosition 2, cell 2 gets blue and cells 0, 1 and 3 grey.
        boolean selected = position == this.selectedPosition;
        binding.icon.setColorFilter(ContextCompat.getColor(this.context, selected ? R.color.blue : R.color.unselected));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_item_position, parent, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // missingId names the view being looked for: it starts at iv_position and moves to
        // tv_position once the image view is found, so the exception names whichever lookup
        // failed.
        int missingId = R.id.iv_position;
        AppCompatImageView ivPosition = ViewBindings.findChildViewById(view, R.id.iv_position);
        if (ivPosition != null) {
            missingId = R.id.tv_position;
            TextView tvPosition = ViewBindings.findChildViewById(view, R.id.tv_position);
            if (tvPosition != null) {
                // The root serves as both root and container, and mode 1 marks tv as the position
                // TextView.
                return new SettingViewHolder(this, new LogoItemBinding(constraintLayout, constraintLayout, ivPosition, tvPosition, 1));
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
