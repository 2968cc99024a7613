/*
 * One Function1 class serves as the observer for three screens, and kind decides how both the
 * value and activity are cast, so a kind paired with the wrong screen fails with
 * ClassCastException. Kinds 3 and 4 build a new adapter for each list that arrives and install it
 * through showList. The language path instead keeps the screen's single adapter and refills it.
 * Any kind other than 3 or 4 takes the language branch.
 */
package callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.control.DeviceNamesResult;
import app.remote.control.StatusEvent;
import app.ui.adapter.BrandRemoteAdapter;
import app.ui.adapter.DeviceNameAdapter;
import app.ui.adapter.LanguageAdapter;
import app.ui.binding.ActivitySelectLanguageBinding;
import app.ui.binding.DrawerContentBinding;
import app.ui.binding.SearchListBinding;

import com.lanvatro.fenrivio.ui.activity.MainActivity;
import com.lanvatro.fenrivio.ui.activity.SelectDeviceActivity;
import com.lanvatro.fenrivio.ui.activity.SelectLanguageActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Observer body for the list screens. Kind 3: MainActivity's saved remotes (StatusEvent), kind 4:
 * SelectDeviceActivity's device names (DeviceNamesResult), kind 5: SelectLanguageActivity's
 * languages (a List of ItemLanguage). The loading bar follows isLoading; a list that arrives
 * replaces the shown one. A null value is ignored. It always returns Unit.
 */
public final class ActivityCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object activity;

    /**
     * super(1) gives the Kotlin Lambda base an arity of one, matching Function1.
     */
    public ActivityCallback(int kind, Object activity) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Returning early means a value that is null, such as one not yet set, leaves the screen
        // exactly as it was.
        if (obj == null) {
            return unit;
        }
        switch (this.kind) {
            case 3: {
                StatusEvent event = (StatusEvent) obj;
                MainActivity mainActivity = (MainActivity) this.activity;
                DrawerContentBinding binding = (DrawerContentBinding) mainActivity.getBinding();
                binding.progressBar.setVisibility(event.isLoading ? View.VISIBLE : View.GONE);
                // An event without a list only changes the progress bar, and the adapter already
                // shown stays in place.
                if (event.list != null) {
                    // Copying into a new ArrayList means later changes to event.list do not reach
                    // the adapter's data.
                    mainActivity.remotes = new ArrayList(event.list);
                    // Saved-remote mode: the activity opens a tapped remote.
                    mainActivity.remoteAdapter = new BrandRemoteAdapter(mainActivity, mainActivity.remotes, mainActivity);
                    showList(binding.recyclerView, mainActivity.remoteAdapter);
                }
                break;
            }
            case 4: {
                DeviceNamesResult event = (DeviceNamesResult) obj;
                SelectDeviceActivity selectDeviceActivity = (SelectDeviceActivity) this.activity;
                SearchListBinding binding = (SearchListBinding) selectDeviceActivity.getBinding();
                binding.progressBar.setVisibility(event.isLoading ? View.VISIBLE : View.GONE);
                if (event.list != null) {
                    // Unlike kind 3, event.list goes to the new adapter without a copy.
                    selectDeviceActivity.brandListAdapter = new DeviceNameAdapter(selectDeviceActivity, event.list, selectDeviceActivity);
                    showList(binding.fastScrollList, selectDeviceActivity.brandListAdapter);
                    // The empty text is shown only when a list arrived and it is empty; while the
                    // list is null, its visibility is left as it was.
                    binding.emptyText.setVisibility(event.list.isEmpty() ? View.VISIBLE : View.GONE);
                }
                break;
            }
            default: {
                List languages = (List) obj;
                SelectLanguageActivity selectLanguageActivity = (SelectLanguageActivity) this.activity;
                // getValue yields the screen's one LanguageAdapter. Its items are replaced and the
                // whole list is redrawn, so no new adapter is created.
                LanguageAdapter adapter = (LanguageAdapter) selectLanguageActivity.languageAdapter.getValue();
                adapter.items = languages;
                adapter.notifyDataSetChanged();
                ActivitySelectLanguageBinding binding = (ActivitySelectLanguageBinding) selectLanguageActivity.getBinding();
                binding.emptyText.setVisibility(languages.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            }
        }
        return unit;
    }

    /**
     * Sets a vertical LinearLayoutManager only when the view has none, so a manager from the
     * layout XML or an earlier call is kept, and then swaps in the adapter.
     */
    private static void showList(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(adapter);
    }
}
