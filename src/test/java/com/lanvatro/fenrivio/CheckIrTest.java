/*
 * Drives CheckIrActivity through its controls. The test button shows progress, then a supported or
 * not-supported text that depends on the shadow's emitter flag. The add-brand dialog starts a mail
 * intent only once both fields are filled, and closes after it; cancel closes it with nothing
 * started; back finishes the screen. Each test starts a fresh activity through start, which idles
 * the looper once so setup work is done.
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

import com.lanvatro.fenrivio.ui.activity.CheckIrActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The IR emitter check, the add-brand mail and back. */
public class CheckIrTest extends AppTestCase {
    private static CheckIrActivity start() {
        CheckIrActivity activity = Robolectric.buildActivity(CheckIrActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void testShowsWhetherThePhoneHasAnEmitter() {
        CheckIrActivity activity = start();
        View loading = activity.findViewById(R.id.pb_loading);
        TextView result = activity.findViewById(R.id.tv_result);
        // Both cases run on the same activity in turn, so the second click must replace the first
        // result: supported first, then not supported.
        boolean[] emitter = {true, false};
        int[] texts = {R.string.text_ir_supported, R.string.text_ir_not_supported};
        for (int i = 0; i < 2; i++) {
            IrShadow.emitter = emitter[i];
            activity.findViewById(R.id.bt_test).performClick();
            // idle without a duration runs only the work due now, so the loading view is still up
            // and the text is still empty; the one-second advance below lets the delayed result
            // land.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, loading.getVisibility());
            assertEquals("", result.getText().toString());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.GONE, loading.getVisibility());
            assertEquals(context().getString(texts[i]), result.getText().toString());
        }
    }

    @Test
    public void addBrandDialogSendsTheMailOnlyWithBothFieldsThenClosesAndCancelCloses() {
        CheckIrActivity activity = start();
        activity.findViewById(R.id.bt_add_brand_ac).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText brand = dialog.findViewById(R.id.et_brand_ac);
        EditText model = dialog.findViewById(R.id.et_model_ac);

        model.setText("KV-30");
        dialog.findViewById(R.id.bt_send).performClick();
        // With only the model filled, nothing is started and the dialog stays open.
        assertNull(nextStarted(activity));
        assertTrue(dialog.isShowing());

        brand.setText("Kelvon");
        dialog.findViewById(R.id.bt_send).performClick();
        // The started intent carries the mail intent under EXTRA_INTENT, so the mail's action,
        // subject and body are read from that inner intent.
        Intent mail = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Add model remote", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body puts the brand line first and the model line after a newline, using the two
        // fields' texts as typed.
        assertEquals("Air conditioner brand name: Kelvon\nModel: KV-30", mail.getStringExtra(Intent.EXTRA_TEXT));

        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.bt_add_brand_ac).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.bt_cancel).performClick();
        assertFalse(again.isShowing());
        // The earlier start was already taken by nextStarted, so null here shows that cancel
        // started nothing.
        assertNull(nextStarted(activity));
    }

    @Test
    public void backFinishesTheScreen() {
        CheckIrActivity activity = start();
        activity.findViewById(R.id.bt_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
