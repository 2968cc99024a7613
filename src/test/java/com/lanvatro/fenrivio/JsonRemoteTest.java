/*
 * Opens JsonRemoteActivity on a saved JSON remote and presses its controls: power, modes,
 * temperature, swing, fan-speed ticks and settings. Each IR send the IrShadow records is compared
 * with the code read straight from the shipped brand asset. assertSent rebuilds the expected
 * pattern from either a raw decimal code or a hex code. It then clears the recorded sends, so each
 * check covers only what happened since the last one.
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
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvatro.fenrivio.lib.tickseekbar.TickSeekBar;
import com.lanvatro.fenrivio.model.AcSaved;
import com.lanvatro.fenrivio.ui.activity.JsonRemoteActivity;
import com.lanvatro.fenrivio.ui.activity.SettingRemoteActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** JsonRemoteActivity works a saved JSON remote; IR sends are checked against the shipped JSON. */
public class JsonRemoteTest extends AppTestCase {
    /**
     * Parallel arrays: MODE_KEYS[m] is the JSON key sent by button MODE_IDS[m], and its lower case
     * is the mode the state stores.
     */
    private static final String[] MODE_KEYS = {"Cool", "Heat", "Dry", "Auto"};
    private static final int[] MODE_IDS = {R.id.bt_mode_cool, R.id.bt_mode_heat, R.id.bt_mode_dry, R.id.bt_mode_auto};

    /**
     * Wraps the model in a saved row with id 7, json source and the display name "Den " plus the
     * model, then opens the remote with it under key_ac_saved.
     */
    private static JsonRemoteActivity open(String model) {
        AcSaved saved = new AcSaved(7, "Den " + model, "json", "office", model, "02/02/26");
        Intent intent = new Intent(context(), JsonRemoteActivity.class).putExtra("key_ac_saved", saved);
        return Robolectric.buildActivity(JsonRemoteActivity.class, intent).setup().get();
    }

    private static void click(JsonRemoteActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(JsonRemoteActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Remote number n (1-based) of a shipped brand file, read straight from the asset. */
    private static JSONObject shipped(String brand, int n) throws Exception {
        try (InputStream in = context().getAssets().open("remotes/ac/" + brand)) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new JSONArray(json).getJSONObject(n - 1).getJSONObject(String.valueOf(n - 1));
        }
    }

    /** Checks that exactly the given keys of the remote were transmitted since the last check. */
    private static void assertSent(JSONObject remote, String... keys) throws Exception {
        // The count is checked first, with the keys as the message, so a missing or extra send
        // fails before any pattern is compared.
        assertEquals(Arrays.toString(keys), keys.length, IrShadow.patterns.size());
        for (int i = 0; i < keys.length; i++) {
            String code = remote.getString(keys[i]);
            int[] expected;
            int frequency = 38000;
            // A remote marked with a raw key holds comma-separated decimal durations at a fixed
            // 38000 Hz.
            if (remote.has("raw")) {
                expected = Arrays.stream(code.split(",")).mapToInt(Integer::parseInt).toArray();
            } else {
                // Otherwise the code is space-separated hex words: word 1 gives the carrier, and
                // durations start at word 4.
                String[] words = code.trim().split(" ");
                // The cast truncates: the carrier for 0x6D comes out as 38028.9 and is kept as
                // 38028.
                frequency = (int) (1000000.0 / (Integer.parseInt(words[1], 16) * 0.241246));
                expected = new int[words.length - 4];
                for (int w = 4; w < words.length; w++) {
                    // Each count is scaled by the period and rounded: 0x0156 = 342 becomes 8993,
                    // and 0x00AB = 171 becomes 4497.
                    expected[w - 4] = (int) Math.round(Integer.parseInt(words[w], 16) * 1000000.0 / frequency);
                }
            }
            assertEquals(keys[i], frequency, (int) IrShadow.frequencies.get(i));
            assertArrayEquals(keys[i], expected, IrShadow.patterns.get(i));
        }
        // Because the lists are cleared, the next call counts only new sends, and a call with no
        // keys asserts that nothing was sent.
        IrShadow.patterns.clear();
        IrShadow.frequencies.clear();
    }

    @Test
    public void opensTheRemoteOfTheSavedModel() throws Exception {
        JsonRemoteActivity activity = open("Zefora 2");
        assertEquals("Den Zefora 2", text(activity, R.id.tv_remote_name));
        // A freshly opened remote shows 26.
        assertEquals("26", text(activity, R.id.tv_temperature));
        assertEquals("Zefora 2", activity.remoteJson.getString("id"));
        // the dial stays square within the height a parent allows, and takes the height when the width is open
        View dial = activity.findViewById(R.id.sv_temperature);
        dial.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.AT_MOST));
        assertEquals(Arrays.asList(200, 200), Arrays.asList(dial.getMeasuredWidth(), dial.getMeasuredHeight()));
        dial.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(220, MeasureSpec.EXACTLY));
        assertEquals(Arrays.asList(220, 220), Arrays.asList(dial.getMeasuredWidth(), dial.getMeasuredHeight()));

        // A model absent from the shipped files leaves remoteJson null, and its buttons then
        // neither send nor show a toast.
        JsonRemoteActivity unknown = open("Nimbus 3");
        assertNull(unknown.remoteJson);
        for (int id : new int[] {R.id.bt_on_off, R.id.bt_mode_cool, R.id.bv_increase, R.id.bt_swing}) {
            click(unknown, id);
        }
        assertTrue(IrShadow.patterns.isEmpty());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void powerTogglesAndSendsByTheStateBefore() throws Exception {
        JsonRemoteActivity activity = open("Aurenta 1");
        ImageView power = activity.findViewById(R.id.bt_on_off);
        // A decrease is pressed first and the sends are cleared, so only the power sends are
        // checked. The temperature still reads 26 after power on.
        click(activity, R.id.bv_decrease);
        IrShadow.patterns.clear();
        IrShadow.frequencies.clear();
        // The first press starts from off: it sends Power On and shows the off icon.
        click(activity, R.id.bt_on_off);
        assertSent(shipped("aurenta", 1), "Power On");
        assertEquals("26", text(activity, R.id.tv_temperature));
        assertEquals(R.drawable.icon_off_button, shadowOf(power.getDrawable()).getCreatedFromResId());
        // The second press starts from on: it sends Power Off, stores remote_off and shows the
        // on/off icon again.
        click(activity, R.id.bt_on_off);
        assertSent(shipped("aurenta", 1), "Power Off");
        assertEquals("remote_off", activity.remoteState.getState());
        assertEquals(R.drawable.icon_onoff_button, shadowOf(power.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void modesSendTheirKeyAndHighlightOrSayNotSupported() throws Exception {
        JsonRemoteActivity activity = open("Aurenta 2");
        // Colour of the selected button for each mode: heat is orange, the others blue. Every
        // other mode button shows the unselected colour.
        int[] selected = {R.color.blue, R.color.orange, R.color.blue, R.color.blue};
        for (int m = 0; m < 4; m++) {
            click(activity, MODE_IDS[m]);
            assertSent(shipped("aurenta", 2), MODE_KEYS[m]);
            assertEquals(MODE_KEYS[m].toLowerCase(), activity.remoteState.getMode());
            for (int other = 0; other < 4; other++) {
                int color = other == m ? selected[m] : R.color.unselected;
                assertEquals(MODE_KEYS[other], ContextCompat.getColor(activity, color),
                        ((TextView) activity.findViewById(MODE_IDS[other])).getCurrentTextColor());
            }
        }

        JsonRemoteActivity zefora = open("Zefora 1");
        click(zefora, R.id.bt_mode_heat);
        assertSent(shipped("zefora", 1), "Heat");
        click(zefora, R.id.bt_mode_dry);
        // Zefora 1 has no Dry key, so nothing is sent and the not-supported toast shows.
        assertSent(shipped("zefora", 1));
        assertEquals(zefora.getString(R.string.text_this_mode_is_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void temperatureStepsSendTempKeysWithinSixteenToThirty() throws Exception {
        JsonRemoteActivity activity = open("Zefora 2");
        JSONObject remote = shipped("zefora", 2);
        click(activity, R.id.bv_increase);
        assertSent(remote, "Temp 27");
        assertEquals("27", text(activity, R.id.tv_temperature));
        for (int i = 0; i < 4; i++) {
            click(activity, R.id.bv_increase);
        }
        // Four more presses from 27 send only three keys, because 30 is the top and the fourth
        // press sends nothing.
        assertSent(remote, "Temp 28", "Temp 29", "Temp 30");
        for (int i = 0; i < 15; i++) {
            click(activity, R.id.bv_decrease);
        }
        // Fifteen presses down from 30 send fourteen keys, 29 through 16, and stop at 16. The list
        // was not cleared, so the size counts them all.
        assertEquals(14, IrShadow.patterns.size());
        assertEquals("16", text(activity, R.id.tv_temperature));
    }

    @Test
    public void swingCyclesItsIconAndSendsTheNewSwing() throws Exception {
        JsonRemoteActivity activity = open("Aurenta 1");
        ImageView label = activity.findViewById(R.id.iv_swing_label);
        // Each press moves to the next swing in this order and sends that swing's key.
        String[] swings = {"swing down", "swing middle", "swing auto", "swing up"};
        int[] icons = {R.drawable.icon_swing_down, R.drawable.icon_swing_middle, R.drawable.icon_swing_auto, R.drawable.icon_swing_up};
        for (int i = 0; i < 4; i++) {
            click(activity, R.id.bt_swing);
            assertSent(shipped("aurenta", 1), swings[i]);
            assertEquals(swings[i], activity.remoteState.getSwingMode());
            assertEquals(icons[i], shadowOf(label.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void fanSpeedBarSendsTheSpeedKeyOfEachTick() throws Exception {
        JsonRemoteActivity activity = open("Zefora 1");
        TickSeekBar bar = activity.findViewById(R.id.sb_fan_speed);
        String[] speeds = {"FAN_LOW", "FAN_MED", "FAN_HIGH", "FAN_AUTO"};
        // r is 10 dp in pixels. Tick 0 is placed at the left padding plus r, tick 3 at the right
        // padding minus r, and tick t at t/3 of the way between.
        float r = 10 * bar.getResources().getDisplayMetrics().density;
        // The ticks come out of order, 3 before 2, so each speed must come from the tapped tick
        // rather than a step to the next one.
        for (int tick : new int[] {0, 1, 3, 2}) {
            float x = bar.getPaddingLeft() + r + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight() - 2 * r) * tick / 3f;
            long t = SystemClock.uptimeMillis();
            // A down and an up at the same x, 50 ms apart, make a single tap.
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
            assertEquals(speeds[tick], activity.remoteState.getFanSpeed());
            assertSent(shipped("zefora", 1), speeds[tick]);
        }
    }

    @Test
    public void hexCodesAreConvertedAndUnparseableOnesAreNotSupported() throws Exception {
        JsonRemoteActivity zefora = open("Zefora 1");
        click(zefora, R.id.bt_on_off);
        // "0000 006D 0022 0000 0156 00AB 0015 ...": carrier 1000000 / (0x6D * 0.241246), counts times its
        // 26.296 us period, rounded (not truncated to 26)
        assertEquals(38028, (int) IrShadow.frequencies.get(0));
        // 0x0156 = 342 and 342 x 26.296 gives 8993, whereas truncating the period to 26 would give
        // 8892.
        assertArrayEquals(new int[] {8993, 4497, 552}, Arrays.copyOf(IrShadow.patterns.get(0), 3));

        // A code with an unparseable word is not sent, so the one power send is still the only
        // one, and the not-supported toast shows.
        zefora.remoteJson.put("Cool", "0000 006D 0022 0000 0156 zz");
        click(zefora, R.id.bt_mode_cool);
        assertEquals(1, IrShadow.patterns.size());
        assertEquals(zefora.getString(R.string.text_this_mode_is_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsOpensTheSettingScreenAndBackLeaves() {
        JsonRemoteActivity activity = open("Aurenta 2");
        // Settings receives the saved display name as brand, the model as original name, json as
        // source, and the saved row itself.
        click(activity, R.id.bt_setting);
        Intent intent = nextStarted(activity);
        assertEquals(SettingRemoteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Den Aurenta 2", intent.getStringExtra("key_brand"));
        assertEquals("json", intent.getStringExtra("key_activity"));
        assertEquals("Aurenta 2", intent.getStringExtra("key_original_ac_name"));
        assertEquals(activity.acSaved, intent.getParcelableExtra("key_ac_saved"));

        // Both the back button and the system back finish the screen.
        click(activity, R.id.bt_back);
        assertTrue(activity.isFinishing());
        JsonRemoteActivity other = open("Aurenta 2");
        other.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(other.isFinishing());
    }
}
