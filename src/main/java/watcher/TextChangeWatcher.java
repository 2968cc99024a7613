/*
 * Reacts to each edit of the device search box. The text, with null read as "", is filtered
 * through the activity's brandListAdapter, and the filter's callback shows or hides the empty-list
 * message from the match count. The same text decides whether recyclerView shows and whether the
 * clear button shows. Only onTextChanged does any work.
 */
package watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.ui.binding.SearchListBinding;

import com.lanvatro.fenrivio.ui.activity.SelectDeviceActivity;

/**
 * Search box of SelectDeviceActivity (kind 1, the only kind). Each change filters the device
 * names, shows tv_empty_list when nothing matches, hides the brand-logo strip while there is text
 * and shows the clear button only then (the same rule initViews applies at start).
 */
public final class TextChangeWatcher implements TextWatcher {
    public final SelectDeviceActivity activity;
    public final int kind;

    public TextChangeWatcher(SelectDeviceActivity selectDeviceActivity, int kind) {
        this.activity = selectDeviceActivity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        SelectDeviceActivity selectDeviceActivity = this.activity;
        SearchListBinding binding = (SearchListBinding) selectDeviceActivity.getBinding();
        String text = s == null ? "" : s.toString();
        // The names arrive later than the first keystroke can: until then there is nothing to
        // filter.
        if (selectDeviceActivity.brandListAdapter != null) {
            // The filter reports its match count through the callback, so the empty message
            // changes when filtering completes, not when the key is pressed; zero matches shows
            // emptyText.
            selectDeviceActivity.brandListAdapter.getFilter().filter(text,
                    matches -> binding.emptyText.setVisibility(matches == 0 ? View.VISIBLE : View.GONE));
        }
        // The flag is true exactly when the box is empty. For example, typing "a" sets it to
        // false, which hides recyclerView and shows clearButton; deleting the "a" reverses both.
        selectDeviceActivity.isListVisible = text.isEmpty();
        binding.recyclerView.setVisibility(selectDeviceActivity.isListVisible ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the clear button's space in the layout while it is
        // hidden.
        binding.clearButton.setVisibility(!selectDeviceActivity.isListVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
