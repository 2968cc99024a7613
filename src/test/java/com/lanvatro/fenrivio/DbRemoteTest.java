/*
 * Exercises DbRemoteActivity on a saved database remote built by open. It covers power toggling,
 * temperature steps and their limits, the cool and heat modes, the fan-speed bar, settings and
 * back, and a phone without an emitter. assertSent checks every send against the row that
 * RemoteIrController finds for the same model and command, so the expected pulses come from the
 * database, not from the test. assertSent then clears the shadow's lists, so each check covers
 * only the sends since the previous one.
 */
package com.lanvatro.fenrivio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvatro.fenrivio.lib.tickseekbar.TickSeekBar;
import com.lanvatro.fenrivio.model.AcSaved;
import com.lanvatro.fenrivio.model.Remote;
import com.lanvatro.fenrivio.ui.activity.DbRemoteActivity;
import com.lanvatro.fenrivio.ui.activity.SettingRemoteActivity;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.fenrivio.ir.RemoteIrController;

/** DbRemoteActivity works a saved database remote; IR sends are checked against ACLOCAL.db rows. */
public class DbRemoteTest extends AppTestCase {

    private static DbRemoteActivity open(String model) {
        Intent intent = new Intent(context(), DbRemoteActivity.class);
        if (model != null) {
            // The model name goes into the saved remote together with "Hall " + model; tests read
            // the second back as the shown name and the first as key_original_ac_name.
            intent.putExtra("key_ac_saved", new AcSaved(4, "Hall " + model, "database", "kitchen", model, "01/01/26"));
        }
        DbRemoteActivity activity = Robolectric.buildActivity(DbRemoteActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void click(DbRemoteActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(DbRemoteActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Checks that exactly the rows model/commands were transmitted since the last check, at their frequency. */
    private static void assertSent(String model, String... commands) {
        RemoteIrController ir = (RemoteIrController) KoinJavaComponent.get(RemoteIrController.class);
        // The count is compared first, so an extra or missing send fails before any row is
        // compared; a call with no commands asserts that nothing was sent.
        assertEquals(commands.length, IrShadow.patterns.size());
        for (int i = 0; i < commands.length; i++) {
            Remote row = ir.findRemote(model, commands[i]);
            int[] pulses = Arrays.stream(row.getPattern().split(",")).mapToInt(Integer::parseInt).toArray();
            // The row's frequency is stored as text and parsed here; the command name is used as
            // the failure message.
            assertEquals(commands[i], Integer.parseInt(row.getFrequency()), (int) IrShadow.frequencies.get(i));
            assertArrayEquals(commands[i], pulses, IrShadow.patterns.get(i));
        }
        IrShadow.patterns.clear();
        IrShadow.frequencies.clear();
    }

    /** Drags the fan-speed bar's thumb onto the given tick, as a finger does. */
    private static void slide(TickSeekBar bar, int tick) {
        // r leaves a 10dp inset at each end of the track, and tick t sits at the fraction t/3 of
        // the space between. For example, with width 400, no padding and density 1, r is 10 and
        // tick 1 falls at 10 + 380/3, about 136.7.
        float r = 10 * bar.getResources().getDisplayMetrics().density;
        float x = bar.getPaddingLeft() + r + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight() - 2 * r) * tick / 3f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same x, 50 ms apart, act as a tap at that tick; y 5 stays inside
        // the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
        idle();
    }

    private static int dial(DbRemoteActivity activity) throws Exception {
        // Reads the private field named speed from the dial view's class by reflection; if that
        // field is renamed, getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field speed = activity.findViewById(R.id.sv_temperature).getClass().getDeclaredField("speed");
        speed.setAccessible(true);
        return speed.getInt(activity.findViewById(R.id.sv_temperature));
    }

    @Test
    public void opensLoadsTheModelAndWiresTheControls() throws Exception {
        DbRemoteActivity activity = open("FR-100");
        assertEquals("Hall FR-100", text(activity, R.id.tv_remote_name));
        // 26 is the starting temperature, shown both as text and on the dial.
        assertEquals("26", text(activity, R.id.tv_temperature));
        assertEquals(26, dial(activity));
        assertEquals(10, activity.itemList.size());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pb_loading).getVisibility());
        assertTrue(activity.findViewById(R.id.bt_on_off).hasOnClickListeners());

        // Without key_ac_saved, itemList stays null and power sends nothing, but back still
        // finishes the screen.
        DbRemoteActivity empty = open(null);
        assertNull(empty.itemList);
        click(empty, R.id.bt_on_off);
        assertTrue(IrShadow.patterns.isEmpty());
        click(empty, R.id.bt_back);
        assertTrue(empty.isFinishing());
    }

    @Test
    public void powerSendsTheToggleCommandAndRestylesTheButton() {
        DbRemoteActivity activity = open("FR-200");
        ImageView power = activity.findViewById(R.id.bt_on_off);
        click(activity, R.id.bt_on_off);
        assertSent("FR-200", "PowerOn");
        // The state starts off, so the first press sends PowerOn and shows the off icon; the
        // second press sends PowerOff and restores the on/off icon.
        assertEquals("remote_on", activity.remoteState.getState());
        assertEquals("26", text(activity, R.id.tv_temperature));
        assertEquals(R.drawable.icon_off_button, shadowOf(power.getDrawable()).getCreatedFromResId());

        click(activity, R.id.bt_on_off);
        assertSent("FR-200", "PowerOff");
        assertEquals("remote_off", activity.remoteState.getState());
        assertEquals(R.drawable.icon_onoff_button, shadowOf(power.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void temperatureStepsSendTheStepRowAndStopAtTheRangeEnds() throws Exception {
        DbRemoteActivity activity = open("FR-100");
        // FR-100 uses step rows: 26 becomes 27, three more presses reach 30, and a further press
        // sends nothing. Fourteen presses down then reach 16, below which a press sends nothing.
        click(activity, R.id.bv_increase);
        assertSent("FR-100", "Temp+");
        assertEquals("27", text(activity, R.id.tv_temperature));
        assertEquals(27, dial(activity));
        for (int i = 0; i < 3; i++) {
            click(activity, R.id.bv_increase);
        }
        assertSent("FR-100", "Temp+", "Temp+", "Temp+");
        click(activity, R.id.bv_increase);
        assertSent("FR-100");
        assertEquals("30", text(activity, R.id.tv_temperature));
        for (int i = 0; i < 14; i++) {
            click(activity, R.id.bv_decrease);
        }
        assertEquals(14, IrShadow.patterns.size());
        IrShadow.patterns.clear();
        IrShadow.frequencies.clear();
        click(activity, R.id.bv_decrease);
        assertSent("FR-100");
        assertEquals("16", text(activity, R.id.tv_temperature));

        DbRemoteActivity absolute = open("FR-200");
        // Other models send a row named after the new temperature rather than a step row: FR-200
        // going up from 26 sends T_27, and KV-10 going down sends its coded row for 25.
        click(absolute, R.id.bv_increase);
        assertSent("FR-200", "T_27");
        DbRemoteActivity coded = open("KV-10");
        click(coded, R.id.bv_decrease);
        assertSent("KV-10", "25_C_F_3_");
        assertEquals("25", text(coded, R.id.tv_temperature));
    }

    @Test
    public void coolAndHeatSendTheirRowOtherModesAreNotSupported() {
        DbRemoteActivity activity = open("FR-100");
        TextView cool = activity.findViewById(R.id.bt_mode_cool);
        TextView heat = activity.findViewById(R.id.bt_mode_heat);
        click(activity, R.id.bt_mode_heat);
        assertSent("FR-100", "Heat");
        // The selected mode takes its own color, orange for heat and blue for cool, and the other
        // mode goes back to the unselected color.
        assertEquals(ContextCompat.getColor(activity, R.color.orange), heat.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.unselected), cool.getCurrentTextColor());
        click(activity, R.id.bt_mode_cool);
        assertSent("FR-100", "Cool");
        assertEquals(ContextCompat.getColor(activity, R.color.blue), cool.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.unselected), heat.getCurrentTextColor());

        String notSupported = activity.getString(R.string.text_this_mode_is_not_supported);
        // Dry, auto and swing only show the toast; the single assertSent after the loop proves
        // that none of them sent anything.
        for (int id : new int[] {R.id.bt_mode_dry, R.id.bt_mode_auto, R.id.tv_swing}) {
            ShadowToast.reset();
            click(activity, id);
            assertEquals(notSupported, ShadowToast.getTextOfLatestToast());
        }
        assertSent("FR-100");
    }

    @Test
    public void fanSpeedBarSendsTheFanRowOfEachTick() {
        DbRemoteActivity activity = open("FR-100");
        TickSeekBar bar = activity.findViewById(R.id.sb_fan_speed);
        assertEquals(4, bar.getTickCount());
        String[] speeds = {"FAN_LOW", "FAN_MED", "FAN_HIGH", "FAN_AUTO"};
        String[] rows = {"FAN LOW", "FAN MED", "FAN HIGH", "FAN AUTO"};
        // Ticks are visited in the order 0, 1, 3, 2, so each slide moves away from the previous
        // tick and must send a new row.
        for (int tick : new int[] {0, 1, 3, 2}) {
            slide(bar, tick);
            assertEquals(speeds[tick], activity.remoteState.getFanSpeed());
            assertSent("FR-100", rows[tick]);
        }

        DbRemoteActivity coded = open("KV-10");
        slide(coded.findViewById(R.id.sb_fan_speed), 0);
        // A coded model sends its coded row for the tick instead of a FAN row.
        assertSent("KV-10", "26_C_F_1_");
    }

    @Test
    public void settingsOpensTheSettingScreenAndBackLeaves() {
        DbRemoteActivity activity = open("KV-20");
        click(activity, R.id.bt_setting);
        Intent intent = nextStarted(activity);
        assertEquals(SettingRemoteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Hall KV-20", intent.getStringExtra("key_brand"));
        assertEquals("database", intent.getStringExtra("key_activity"));
        assertEquals("KV-20", intent.getStringExtra("key_original_ac_name"));
        // The saved remote is passed on to settings unchanged and compares equal to the activity's
        // acSaved.
        assertEquals(activity.acSaved, intent.getParcelableExtra("key_ac_saved"));

        click(activity, R.id.bt_back);
        assertTrue(activity.isFinishing());
        DbRemoteActivity other = open("KV-20");
        // The system back action finishes the screen just as the back button does.
        other.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void withoutAnEmitterNothingIsTransmitted() {
        // The flag is cleared before open, so the activity never sees an emitter. Nothing is
        // transmitted, yet the power press still switches the state to on.
        IrShadow.emitter = false;
        DbRemoteActivity activity = open("KV-20");
        click(activity, R.id.bt_on_off);
        click(activity, R.id.bv_increase);
        click(activity, R.id.bt_mode_heat);
        assertTrue(IrShadow.patterns.isEmpty());
        assertEquals("remote_on", activity.remoteState.getState());
    }
}
