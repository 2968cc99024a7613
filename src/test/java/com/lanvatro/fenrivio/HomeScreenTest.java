/*
 * Checks the home screen: saved remotes loaded from the DAO and listed in order, each opening the
 * remote screen for its source, plus the add and more-option entries and the two-press back exit.
 * Rows are inserted through the Koin-provided RemoteIrController before MainActivity starts.
 * start() then idles so the list has loaded.
 */
package com.lanvatro.fenrivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatro.fenrivio.model.AcSaved;
import com.lanvatro.fenrivio.ui.activity.AppExtensionActivity;
import com.lanvatro.fenrivio.ui.activity.DbRemoteActivity;
import com.lanvatro.fenrivio.ui.activity.JsonRemoteActivity;
import com.lanvatro.fenrivio.ui.activity.MainActivity;
import com.lanvatro.fenrivio.ui.activity.SelectDeviceActivity;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.fenrivio.ir.RemoteIrController;

/** The home screen lists the saved remotes, opens them, adds a remote, more options, back. */
public class HomeScreenTest extends AppTestCase {
    /**
     * Builds MainActivity through resume and runs queued main-looper work, so the saved remotes
     * have loaded and the list is bound.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void savedRemotesAreListedAndOpenTheirRemoteScreen() {
        // One saved remote per source, "database" and "json". The screens array holds the activity
        // each row must open, at the same index.
        AcSaved[] saved = {
                new AcSaved(1, "Bedroom AC", "database", "bedroom", "FR-100", "2026-01-01 10:00"),
                new AcSaved(2, "Office AC", "json", "office", "Zefora 1", "2026-01-02 11:00")};
        Class<?>[] screens = {DbRemoteActivity.class, JsonRemoteActivity.class};
        RemoteIrController ir = KoinJavaComponent.get(RemoteIrController.class);
        for (AcSaved row : saved) {
            // Rows go straight into the DAO's insertion adapter before the home screen starts and
            // reads them.
            ir.acSavedDao.insertionAdapter.insert(row);
        }

        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.rv_user_remote);
        // Loading is over: the progress bar is hidden and both rows are attached in insertion
        // order.
        assertEquals(View.GONE, activity.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < saved.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(saved[i].getNameDevice(), ((TextView) row.findViewById(R.id.tv_remote_name)).getText().toString());
            assertEquals(saved[i].getCreateAt(), ((TextView) row.findViewById(R.id.tv_time_create)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.iv_icon_remote)).getDrawable());
            // Tapping a row opens its remote screen with the whole saved row under key_ac_saved.
            row.performClick();
            Intent opened = nextStarted(activity);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(saved[i], opened.getParcelableExtra("key_ac_saved"));
        }
    }

    @Test
    public void withNoSavedRemoteTheListIsEmptyAndTheBannerSlotStaysEmpty() {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.rv_user_remote);
        // An empty store gives an empty adapter, hidden progress, a visible add-remote entry and
        // an ad frame with no child.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_add_remote).getVisibility());
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.fl_ads)).getChildCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void addRemoteAndMoreOptionsOpenTheirScreens() {
        MainActivity activity = start();
        activity.findViewById(R.id.cl_add_remote).performClick();
        assertEquals(SelectDeviceActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.bt_more_option).performClick();
        assertEquals(AppExtensionActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void backExitsOnlyOnASecondPressWithinTheInterval() {
        MainActivity activity = start();
        // The first press only shows the exit hint and records its time.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(context().getString(R.string.text_press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.lastBackPressTime > 0);

        // The callback reads the wall clock: a first press made 2.5 s ago is outside the interval,
        // so the next press only shows the hint again.
        activity.lastBackPressTime -= 2500;
        // This press is treated as a first press again, so it records a fresh time that the next
        // press falls within.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());

        // This press comes right after the last one, inside the interval, so the activity
        // finishes.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
