/*
 * Lists device names as plain strings for the device picker, with fast-scroll section text and a
 * filter. items is the list shown and bound. originalItems is a separate copy taken at
 * construction, so replacing or narrowing items leaves the full set available. Each bound row gets
 * a DeviceClickListener of type 1 that opens a model screen for the name.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FooterBinding;

import com.lanvatro.fenrivio.R;
import com.lanvatro.fenrivio.ui.activity.SelectDeviceActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import android.view.ViewGroup;

import com.l4digital.fastscroll.FastScroller;

public final class DeviceNameAdapter extends RecyclerView.Adapter implements FastScroller.SectionIndexer, Filterable {
    public final Context context;
    public final DeviceNameClickListener listener;
    public final ArrayList originalItems;
    /**
     * Not final: getItemCount, onBindViewHolder and getSectionText read whatever list is here at
     * call time, so after a swap the adapter has to be notified for rows to match.
     */
    public List items;

    public DeviceNameAdapter(SelectDeviceActivity selectDeviceActivity, List list, SelectDeviceActivity selectDeviceActivity2) {
        this.context = selectDeviceActivity;
        this.items = list;
        this.listener = selectDeviceActivity2;
        // ArrayList's copy constructor puts the elements into a new list, so later edits to the
        // passed list do not reach originalItems.
        this.originalItems = new ArrayList((Collection) this.items);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        DeviceNameViewHolder deviceNameViewHolder = (DeviceNameViewHolder) baseViewHolder;
        String str = (String) this.items.get(position);
        FooterBinding footerBinding = deviceNameViewHolder.binding;
        footerBinding.tvDeviceName.setText(str);
        DeviceClickListener deviceClickListener = new DeviceClickListener(this, str, position, 1);
        footerBinding.container.setOnClickListener(deviceClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int itemViewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_item_device_name, recyclerView, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int viewId = R.id.tv_device_name;
        TextView textView = (TextView) com.bumptech.glide.d_2.i(view, R.id.tv_device_name);
        // tv_device_name is the only view checked; if it is absent, creation fails with its
        // resource name in the message.
        if (textView != null) {
            return new DeviceNameViewHolder(new FooterBinding(constraintLayout, constraintLayout, textView));
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public Filter getFilter() {
        // A new DeviceNameFilter is made on each call, each one holding this adapter.
        return new DeviceNameFilter(this);
    }

    /**
     * Gives FastScroller the text for the row at position, which is the device name itself, so
     * items must hold CharSequence values such as the Strings bound above.
     */
    public final CharSequence getSectionText(int position) {
        return (CharSequence) this.items.get(position);
    }
}
