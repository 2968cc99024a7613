/*
 * Exercises the brand picker screen: its logo strip, its device-name list, the search box, the
 * report dialog and the back button. start builds the activity and idles the main looper so the
 * initial list load is done before any assert. names first lets the search filter finish its work
 * and deliver its results. It then lays the list out at a fixed size and reads the text of every
 * child that was created. ALL is the full, unfiltered list in display order.
 */
package com.lanvatro.fenrivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatro.fenrivio.ui.activity.ModelContainerActivity1;
import com.lanvatro.fenrivio.ui.activity.ModelContainerActivity2;
import com.lanvatro.fenrivio.ui.activity.SelectDeviceActivity;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.fenrivio.ir.RemoteIrController;

/** The brand picker's logos, device names, search, report dialog and back. */
public class SelectDeviceTest extends AppTestCase {
    /**
     * The two names with a "(1)" suffix are the ones the list opens in ModelContainerActivity1,
     * and the brand extra drops the suffix.
     */
    private static final List<String> ALL = Arrays.asList("Aurenta", "Frostel(1)", "Kelvon(1)", "Zefora");

    private static SelectDeviceActivity start() {
        SelectDeviceActivity activity = Robolectric.buildActivity(SelectDeviceActivity.class).setup().get();
        idle();
        return activity;
    }

    /** The names shown in rv_list_device_name, after the search filter's worker thread is done. */
    private static List<String> names(SelectDeviceActivity activity) {
        // Idles every looper except the main one first, so background filter work is finished
        // before its results are posted to the main thread.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_list_device_name);
        // The list must be measured and laid out before it has child views. The 2000-pixel height
        // leaves room for every row, so no row goes unread because it was not created.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_device_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void brandLogosOpenTheFirstModelListForDatabaseBrands() {
        SelectDeviceActivity activity = start();
        RecyclerView logos = activity.findViewById(R.id.rv_device_rcm);
        RemoteIrController ir = KoinJavaComponent.get(RemoteIrController.class);
        // The logos follow getAllBrands order, so logo i must pass brand i and open
        // ModelContainerActivity1.
        List<String> dbBrands = ir.getAllBrands();
        assertEquals(2, logos.getChildCount());
        for (int i = 0; i < 2; i++) {
            logos.getChildAt(i).performClick();
            Intent intent = nextStarted(activity);
            assertEquals(ModelContainerActivity1.class.getName(), intent.getComponent().getClassName());
            assertEquals(dbBrands.get(i), intent.getStringExtra("key_brand"));
        }
    }

    @Test
    public void deviceNamesListBothKindsAndOpenTheirModelList() {
        SelectDeviceActivity activity = start();
        // After start, both the loading spinner and the empty-list message are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty_list).getVisibility());
        assertEquals(ALL, names(activity));

        String[][] expected = {{"Aurenta", ModelContainerActivity2.class.getName()},
                {"Frostel", ModelContainerActivity1.class.getName()},
                {"Kelvon", ModelContainerActivity1.class.getName()},
                {"Zefora", ModelContainerActivity2.class.getName()}};
        RecyclerView list = activity.findViewById(R.id.rv_list_device_name);
        for (int i = 0; i < expected.length; i++) {
            list.getChildAt(i).performClick();
            Intent intent = nextStarted(activity);
            assertEquals(expected[i][1], intent.getComponent().getClassName());
            assertEquals(expected[i][0], intent.getStringExtra("key_brand"));
        }
    }

    @Test
    public void searchFiltersIgnoringCaseAndClearingShowsEverything() {
        SelectDeviceActivity activity = start();
        EditText search = activity.findViewById(R.id.et_search);
        View logos = activity.findViewById(R.id.rv_device_rcm);
        View clear = activity.findViewById(R.id.bt_clear_search);
        View empty = activity.findViewById(R.id.tv_empty_list);

        // "KEL" matches "Kelvon(1)", so the match ignores case. While a query is present, the
        // logos hide and the clear button shows.
        search.setText("KEL");
        assertEquals(Arrays.asList("Kelvon(1)"), names(activity));
        assertEquals(View.GONE, logos.getVisibility());
        assertEquals(View.VISIBLE, clear.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());

        // "a" matches only the names that contain that letter, and the list keeps its original
        // order.
        search.setText("a");
        assertEquals(Arrays.asList("Aurenta", "Zefora"), names(activity));

        search.setText("xyz");
        assertEquals(Arrays.asList(), names(activity));
        assertEquals(View.VISIBLE, empty.getVisibility());

        // Clear empties the text and brings back the full list and the logos. The clear button
        // becomes INVISIBLE, not GONE.
        clear.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(ALL, names(activity));
        assertEquals(View.VISIBLE, logos.getVisibility());
        assertEquals(View.INVISIBLE, clear.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void reportDialogSendsTheMailOnlyWithBothFieldsThenClosesAndCancelCloses() {
        SelectDeviceActivity activity = start();
        activity.findViewById(R.id.bt_report).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText brand = dialog.findViewById(R.id.et_brand_ac);
        EditText model = dialog.findViewById(R.id.et_model_ac);

        brand.setText("Polaris");
        // With only the brand field filled, send starts nothing and the dialog stays open.
        dialog.findViewById(R.id.bt_send).performClick();
        assertNull(nextStarted(activity));
        assertTrue(dialog.isShowing());

        model.setText("PX-9");
        dialog.findViewById(R.id.bt_send).performClick();
        // The started intent is a chooser, and the mail to check is the intent it wraps.
        Intent mail = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Add model remote", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Air conditioner brand name: Polaris\nModel: PX-9", mail.getStringExtra(Intent.EXTRA_TEXT));

        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.bt_report).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog without starting anything.
        again.findViewById(R.id.bt_cancel).performClick();
        assertFalse(again.isShowing());
        assertNull(nextStarted(activity));
    }

    @Test
    public void backFinishesTheScreen() {
        SelectDeviceActivity activity = start();
        activity.findViewById(R.id.bt_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
