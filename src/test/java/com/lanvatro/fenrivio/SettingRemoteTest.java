/*
 * Robolectric tests that drive SettingRemoteActivity the way its callers do: an intent carries the
 * brand text that seeds the name field, the remote type, the original model name and, for an edit,
 * a saved AcSaved row. Each test clicks position cells and buttons. It then checks the rows read
 * back through the RemoteIrController resolved from Koin, and the intent the screen starts next.
 * The row counts and the empty check assume that every test begins with no saved remotes.
 */
package com.lanvatro.fenrivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatro.fenrivio.model.AcSaved;
import com.lanvatro.fenrivio.ui.activity.DbRemoteActivity;
import com.lanvatro.fenrivio.ui.activity.JsonRemoteActivity;
import com.lanvatro.fenrivio.ui.activity.MainActivity;
import com.lanvatro.fenrivio.ui.activity.SettingRemoteActivity;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import app.fenrivio.ir.RemoteIrController;

/** Naming, placing, saving and deleting a remote on SettingRemoteActivity. */
public class SettingRemoteTest extends AppTestCase {

    /**
     * Builds the screen as its callers would; setup() takes it from creation through resume, so
     * its views are laid out and clickable when this returns.
     */
    private static SettingRemoteActivity open(String brand, String type, String model, AcSaved saved) {
        Intent intent = new Intent(context(), SettingRemoteActivity.class)
                .putExtra("key_brand", brand).putExtra("key_activity", type)
                .putExtra("key_original_ac_name", model);
        // The saved row is added only when one is given; without it the screen is in new-remote
        // mode, where the delete button stays hidden.
        if (saved != null) {
            intent.putExtra("key_ac_saved", saved);
        }
        return Robolectric.buildActivity(SettingRemoteActivity.class, intent).setup().get();
    }

    /**
     * Reads what the screen stored through the controller resolved from Koin, not from any view.
     */
    private static ArrayList<AcSaved> savedRows() {
        return ((RemoteIrController) KoinJavaComponent.get(RemoteIrController.class)).getAllSavedAcs();
    }

    /** Saves a row through the screen's own new-remote path and returns it as stored. */
    private static AcSaved saveNew(String name, String type, String model, int cell) {
        // The name argument goes in as the brand extra, so it is the name that gets saved once its
        // suffix is trimmed; for example, "Aurenta 2 Off" is stored as "Aurenta 2".
        SettingRemoteActivity activity = open(name, type, model, null);
        RecyclerView grid = activity.findViewById(R.id.rv_remote_position);
        // Cells run Default, Bedroom, Living room, Kitchen, Dining room, Office, so cell 1 stores
        // icon "bedroom", cell 3 "kitchen" and cell 5 "office".
        grid.getChildAt(cell).performClick();
        activity.findViewById(R.id.bt_save).performClick();
        ArrayList<AcSaved> rows = savedRows();
        // Takes the last row as the new one; this holds because rows come back in save order, as
        // the first-saved row sitting at index 0 in later checks shows.
        return rows.get(rows.size() - 1);
    }

    private static EditText nameField(SettingRemoteActivity activity) {
        return activity.findViewById(R.id.et_remote_name);
    }

    @Test
    public void opensWithNameLessStateAndPositionGrid() {
        SettingRemoteActivity activity = open("Frostel FR-100 On", "database", "FR-100 Off", null);
        // A trailing " On" is cut from the brand, so "Frostel FR-100 On" prefills "Frostel
        // FR-100".
        assertEquals("Frostel FR-100", nameField(activity).getText().toString());
        // The original name loses a trailing " Off" the same way, giving "FR-100".
        assertEquals("FR-100", activity.originalName);
        // With no saved-row extra the remote is new and cannot be deleted.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.bt_delete).getVisibility());
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.fl_ads)).getChildCount());

        RecyclerView grid = activity.findViewById(R.id.rv_remote_position);
        assertTrue(grid.getLayoutManager() instanceof GridLayoutManager);
        // All six cells must be laid out as children for getChildAt to reach each one in the loop
        // below.
        assertEquals(6, grid.getChildCount());
        String[] names = {"Default", "Bedroom", "Living room", "Kitchen", "Dining room", "Office"};
        int[] icons = {R.drawable.icon_air_conditioner, R.drawable.icon_bed_room, R.drawable.icon_livingroom,
                R.drawable.icon_kitchen, R.drawable.icon_dining_room, R.drawable.icon_office_building};
        // The names and icons arrays are parallel: cell i must show names[i] with icons[i].
        for (int i = 0; i < names.length; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.tv_position)).getText().toString());
            ImageView icon = cell.findViewById(R.id.iv_position);
            // Robolectric records the resource id a drawable was loaded from, so the icon is
            // compared by resource, not by pixels.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        // Passing a saved row makes the screen an edit of that row, and only then is delete shown.
        SettingRemoteActivity existing = open("Bedroom AC", "json", "aurenta 1", new AcSaved(1, "Bedroom AC", "json", "bedroom", "aurenta 1", "t"));
        assertEquals(View.VISIBLE, existing.findViewById(R.id.bt_delete).getVisibility());
    }

    @Test
    public void clearButtonFollowsTheNameAndEmptiesIt() {
        SettingRemoteActivity activity = open("Frostel FR-100 Off", "database", "FR-100", null);
        View clear = activity.findViewById(R.id.bt_clear_text);
        // The field starts filled from the brand, so the clear button starts visible.
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", nameField(activity).getText().toString());
        // The button hides once the field is empty and comes back on any text, including text set
        // from code.
        assertEquals(View.INVISIBLE, clear.getVisibility());
        nameField(activity).setText("Hall");
        assertEquals(View.VISIBLE, clear.getVisibility());
    }

    @Test
    public void savesNewRemotesWithChosenPositionAndOpensTheirScreen() {
        // The save prompts of the two model pagers pass "<model> On|Off" as brand and original name.
        SettingRemoteActivity db = open("FR-100 On", "database", "FR-100 On", null);
        ((RecyclerView) db.findViewById(R.id.rv_remote_position)).getChildAt(1).performClick();
        // Surrounding spaces are trimmed, so the row is saved as "Bedroom AC".
        nameField(db).setText("  Bedroom AC ");
        db.findViewById(R.id.bt_save).performClick();
        // This is the intent the save started; the equality check against the stored row below
        // uses its extra.
        Intent started = nextStarted(db);
        assertEquals(DbRemoteActivity.class.getName(), started.getComponent().getClassName());
        // Building DbRemoteActivity from that same intent checks that it carries all that screen
        // needs; the screen lists 10 items for this FR-100 row.
        assertEquals(10, Robolectric.buildActivity(DbRemoteActivity.class, started).setup().get().itemList.size());

        // A json-type save from cell 3 gives the second row, named "Aurenta 2" and placed in the
        // kitchen.
        AcSaved json = saveNew("Aurenta 2 Off", "json", "Aurenta 2 Off", 3);
        ArrayList<AcSaved> rows = savedRows();
        assertEquals(2, rows.size());
        // Index 0 is the first save, the database remote.
        AcSaved row = rows.get(0);
        assertEquals("Bedroom AC", row.getNameDevice());
        assertEquals("database", row.getDataType());
        assertEquals("bedroom", row.getIcon());
        // The model is the original name minus " On", so "FR-100 On" becomes "FR-100".
        assertEquals("FR-100", row.getModel());
        assertFalse(row.getCreateAt().isEmpty());
        // The row handed to the next screen must equal the stored one under AcSaved.equals.
        assertEquals(row, started.getParcelableExtra("key_ac_saved"));
        assertEquals("Aurenta 2", json.getNameDevice());
        assertEquals("kitchen", json.getIcon());
        assertEquals("json", json.getDataType());

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView list = home.findViewById(R.id.rv_user_remote);
        // Both saved remotes reach the home screen's list.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyNameOnlyAsksForOne() {
        // An empty brand leaves the name field empty.
        SettingRemoteActivity activity = open("", "database", "FR-100", null);
        activity.findViewById(R.id.bt_save).performClick();
        // Saving with no name only shows the require-name toast: no screen starts and no row is
        // stored.
        assertEquals(context().getString(R.string.text_require_enter_remote_name), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));
        assertTrue(savedRows().isEmpty());
    }

    @Test
    public void savingAnExistingRemoteUpdatesItAndReopensIt() {
        // saved from the JSON pager's prompt, then its remote screen's settings button
        SettingRemoteActivity prompt = open("Zefora 1 On", "json", "Zefora 1 On", null);
        prompt.findViewById(R.id.bt_save).performClick();
        JsonRemoteActivity remote = Robolectric.buildActivity(JsonRemoteActivity.class, nextStarted(prompt)).setup().get();
        // The remote screen's settings button reopens this screen for the stored row, as the
        // visible delete button then confirms.
        remote.findViewById(R.id.bt_setting).performClick();
        SettingRemoteActivity activity = Robolectric.buildActivity(SettingRemoteActivity.class, nextStarted(remote)).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_delete).getVisibility());
        ((RecyclerView) activity.findViewById(R.id.rv_remote_position)).getChildAt(5).performClick();
        nameField(activity).setText("Office AC");
        activity.findViewById(R.id.bt_save).performClick();

        ArrayList<AcSaved> rows = savedRows();
        // There is still one row, so saving an existing remote updates it instead of adding
        // another.
        assertEquals(1, rows.size());
        assertEquals("Office AC", rows.get(0).getNameDevice());
        assertEquals("office", rows.get(0).getIcon());
        // Renaming and moving the remote keep the model it was first saved with.
        assertEquals("Zefora 1", rows.get(0).getModel());
        // The edit screen finishes and starts a fresh JsonRemoteActivity that holds the updated
        // row.
        assertTrue(activity.isFinishing());
        Intent started = nextStarted(activity);
        assertEquals(JsonRemoteActivity.class.getName(), started.getComponent().getClassName());
        AcSaved reopened = started.getParcelableExtra("key_ac_saved");
        assertEquals("Office AC", reopened.getNameDevice());
        assertEquals("office", reopened.getIcon());
    }

    @Test
    public void deleteAsksThenRemovesTheRowAndGoesHome() {
        // two remotes saved within the same minute share their shown creation time
        AcSaved kept = saveNew("Frostel FR-100", "database", "FR-100", 1);
        // This second row, saved in the same minute as the first, is the one opened and deleted,
        // so the final check shows that only this row is removed.
        AcSaved stored = saveNew("Kelvon KV-10", "database", "KV-10", 2);
        SettingRemoteActivity activity = open(stored.getNameDevice(), stored.getDataType(), stored.getModel(), stored);

        activity.findViewById(R.id.bt_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Cancelling closes the dialog and keeps both rows.
        ask.findViewById(R.id.bt_confirm_fail).performClick();
        assertFalse(ask.isShowing());
        assertEquals(2, savedRows().size());

        activity.findViewById(R.id.bt_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm_success).performClick();
        // Confirming leaves exactly the other row; the list comparison calls AcSaved.equals on
        // each element.
        assertEquals(Collections.singletonList(kept), savedRows());
        Intent started = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Both flags must be set, and masking ignores any other flags; for example, NEW_TASK
        // 0x10000000 plus CLEAR_TASK 0x8000 passes even with extra bits on.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, started.getFlags() & newTask);
    }

    @Test
    public void backFinishes() {
        SettingRemoteActivity activity = open("Frostel FR-100", "database", "FR-100", null);
        activity.findViewById(R.id.bt_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
