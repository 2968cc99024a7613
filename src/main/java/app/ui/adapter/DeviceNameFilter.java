/*
 * Android's Filter runs performFiltering on a worker thread and publishResults on the UI thread,
 * so the match reads originalItems off the main thread and only the swap of items and the refresh
 * happen on it.
 */
package app.ui.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Narrows a DeviceNameAdapter to the names of originalItems that contain the typed text, ignoring
 * case; an empty text lists every name. The result replaces the adapter's items.
 */
public final class DeviceNameFilter extends Filter {
    public final DeviceNameAdapter adapter;

    public DeviceNameFilter(DeviceNameAdapter deviceNameAdapter) {
        this.adapter = deviceNameAdapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Null counts as empty; trimming and lower-casing make "  LG " become "lg", which matches
        // "LG" or "lg (1)".
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        List filtered;
        if (query.isEmpty()) {
            // A copy, not originalItems itself, so items and originalItems never become the same
            // list.
            filtered = new ArrayList(this.adapter.originalItems);
        } else {
            filtered = new ArrayList();
            for (Object name : this.adapter.originalItems) {
                if (name.toString().toLowerCase(Locale.ROOT).contains(query)) {
                    filtered.add(name);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = filtered;
        results.count = filtered.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        this.adapter.items = (List) results.values;
        this.adapter.notifyDataSetChanged();
    }
}
