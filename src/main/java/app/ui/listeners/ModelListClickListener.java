/*
 * Handles clicks for model-request forms and model lists, and kind chooses both the action and how
 * the three stored references are read. Kind 0 and any other kind outside 1 and 2 read a model
 * field and a brand field. When both are non-empty, they start a mail chooser carrying the two
 * values and close the dialog. Kinds 1 and 2 cancel a dialog and open SettingRemoteActivity for a
 * named model, tagged "database" or "json". The references are typed as KeyEvent.Callback because
 * views, dialogs and activities all implement it, so one field can hold any of them.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import com.lanvatro.fenrivio.ui.activity.CheckIrActivity;
import com.lanvatro.fenrivio.ui.activity.ModelContainerActivity1;
import com.lanvatro.fenrivio.ui.activity.ModelContainerActivity2;
import com.lanvatro.fenrivio.ui.activity.SelectDeviceActivity;
import com.lanvatro.fenrivio.ui.activity.SettingRemoteActivity;

public final class ModelListClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Kind 0 and others: the model EditText. Kinds 1 and 2: the Dialog to cancel.
     */
    public final KeyEvent.Callback primary;
    /**
     * Kind 0 and others: the brand EditText. Kinds 1 and 2: the activity that starts the next
     * screen.
     */
    public final KeyEvent.Callback secondary;
    /**
     * Kind 0 and others: the activity that launches the mail chooser. Kinds 1 and 2: the model
     * name String.
     */
    public final Object payload;
    /** The report dialog that kinds 0 and 3 close once the mail is started. */
    public final Dialog dialog;

    /**
     * Leaves dialog null, which suits kinds 1 and 2. Kind 0 and the other mail kinds dismiss
     * dialog after sending, so they need the five-argument form.
     */
    public ModelListClickListener(KeyEvent.Callback callback, KeyEvent.Callback otherCallback, Object obj, int i) {
        this.kind = i;
        this.primary = callback;
        this.secondary = otherCallback;
        this.payload = obj;
        this.dialog = null;
    }

    /** For the report dialog's send button: the dialog is closed once the mail is started. */
    public ModelListClickListener(KeyEvent.Callback callback, KeyEvent.Callback otherCallback, Object obj, int i, Dialog dialog) {
        this.kind = i;
        this.primary = callback;
        this.secondary = otherCallback;
        this.payload = obj;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        final Object obj = this.payload;
        final KeyEvent.Callback second = this.secondary;
        final KeyEvent.Callback first = this.primary;
        switch (i) {
            case 0: {
                EditText modelText = (EditText) first;
                EditText brandText = (EditText) second;
                // The payload must be a CheckIrActivity here, or the cast throws
                // ClassCastException.
                Context context = (CheckIrActivity) obj;
                int index = CheckIrActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(context, "this$0");
                CharSequence modelInput = modelText.getText();
                Intrinsics.checkNotNullExpressionValue(modelInput, "getText(...)");
                // Both fields must hold at least one character. If either is empty, the click does
                // nothing and the dialog stays open.
                if (modelInput.length() > 0) {
                    CharSequence brandInput = brandText.getText();
                    Intrinsics.checkNotNullExpressionValue(brandInput, "getText(...)");
                    if (brandInput.length() > 0) {
                        String brand = brandText.getText().toString();
                        String model = modelText.getText().toString();
                        // ACTION_SEND with type message/rfc822 narrows the chooser to apps that
                        // accept that MIME type, and the recipient extra must be a String array.
                        Intent sendEmailIntent = new Intent("android.intent.action.SEND");
                        String[] emailRecipients = new String[]{"support@mail.example"};
                        sendEmailIntent.putExtra("android.intent.extra.EMAIL", emailRecipients);
                        sendEmailIntent.putExtra("android.intent.extra.SUBJECT", "Add model remote");
                        // With brand B1 and model M2, the body reads "Air conditioner brand name:
                        // B1", then a newline, then "Model: M2".
                        sendEmailIntent.putExtra("android.intent.extra.TEXT", "Air conditioner brand name: " + brand + "\nModel: " + model);
                        sendEmailIntent.setType("message/rfc822");
                        // The chooser starts before the dialog is dismissed, so a throw from
                        // startActivity leaves the dialog open.
                        context.startActivity(Intent.createChooser(sendEmailIntent, "Send Email"));
                        this.dialog.dismiss();
                    }
                }
                return;
            }
            case 1: {
                Dialog dialog = (Dialog) first;
                Context context = (ModelContainerActivity1) second;
                String modelBrandName = (String) obj;
                int index = ModelContainerActivity1.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(context, "this$0");
                Intrinsics.checkNotNullParameter(modelBrandName, "$name");
                // The dialog is cancelled before the next screen starts, and the same name fills
                // both key_brand and key_original_ac_name.
                dialog.cancel();
                Bundle bundle = new Bundle();
                bundle.putString("key_brand", modelBrandName);
                // This marker, "database" here and "json" for kind 2, is the only difference
                // between the two kinds' bundles.
                bundle.putString("key_activity", "database");
                bundle.putString("key_original_ac_name", modelBrandName);
                Intent intent = new Intent(context, SettingRemoteActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return;
            }
            case 2: {
                Dialog dialog = (Dialog) first;
                Context context = (ModelContainerActivity2) second;
                String modelBrandName = (String) obj;
                int index = ModelContainerActivity2.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(context, "this$0");
                Intrinsics.checkNotNullParameter(modelBrandName, "$name");
                dialog.cancel();
                Bundle bundle = new Bundle();
                bundle.putString("key_brand", modelBrandName);
                bundle.putString("key_activity", "json");
                bundle.putString("key_original_ac_name", modelBrandName);
                Intent intent = new Intent(context, SettingRemoteActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return;
            }
            default: {
                EditText modelText = (EditText) first;
                EditText brandText = (EditText) second;
                // Same flow as kind 0, except the payload must be a SelectDeviceActivity.
                Context context = (SelectDeviceActivity) obj;
                int index = SelectDeviceActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(context, "this$0");
                CharSequence modelInput = modelText.getText();
                Intrinsics.checkNotNullExpressionValue(modelInput, "getText(...)");
                if (modelInput.length() > 0) {
                    CharSequence brandInput = brandText.getText();
                    Intrinsics.checkNotNullExpressionValue(brandInput, "getText(...)");
                    if (brandInput.length() > 0) {
                        String brand = brandText.getText().toString();
                        String model = modelText.getText().toString();
                        Intent sendEmailIntent = new Intent("android.intent.action.SEND");
                        String[] emailRecipients = new String[]{"support@mail.example"};
                        sendEmailIntent.putExtra("android.intent.extra.EMAIL", emailRecipients);
                        sendEmailIntent.putExtra("android.intent.extra.SUBJECT", "Add model remote");
                        sendEmailIntent.putExtra("android.intent.extra.TEXT", "Air conditioner brand name: " + brand + "\nModel: " + model);
                        sendEmailIntent.setType("message/rfc822");
                        context.startActivity(Intent.createChooser(sendEmailIntent, "Send Email"));
                        this.dialog.dismiss();
                    }
                }
                return;
            }
        }
    }
}
