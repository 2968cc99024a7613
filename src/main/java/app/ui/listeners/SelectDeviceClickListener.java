/*
 * Handles two buttons on SelectDeviceActivity. Action 0 closes the screen, and any other action
 * opens a centred dialog with brand and model fields. The send button gets a
 * ModelListClickListener holding both fields, the activity and the dialog, and the cancel button
 * gets a DialogCancelListener, so everything after the dialog opens happens in those two
 * listeners.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanvatro.fenrivio.R;
import com.lanvatro.fenrivio.ui.activity.SelectDeviceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SelectDeviceClickListener implements View.OnClickListener {
    public final int action;
    public final SelectDeviceActivity activity;

    public SelectDeviceClickListener(SelectDeviceActivity selectDeviceActivity, int i) {
        this.action = i;
        this.activity = selectDeviceActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        switch (action) {
            case 0:
                int noResult = SelectDeviceActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                int noResult2 = SelectDeviceActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final Dialog dialog = new Dialog(activity);
                // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView
                // adds content to the window.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.layout_dialog_report_model);
                Window window = dialog.getWindow();
                // Without a window nothing is wired and the dialog is never shown, so the click
                // has no visible effect.
                if (window != null) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height
                    // fitted to the layout. Colour 0 is a fully transparent background, so only
                    // the layout's own shape shows.
                    window.setLayout(-1, -2);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    final WindowManager.LayoutParams attributes = window.getAttributes();
                    Intrinsics.checkNotNullExpressionValue(attributes, "getAttributes(...)");
                    // 17 is Gravity.CENTER, so the dialog sits in the middle of the screen.
                    attributes.gravity = 17;
                    window.setAttributes(attributes);
                    dialog.setCancelable(true);
                    final TextView textView = (TextView) dialog.findViewById(R.id.bt_send);
                    ImageButton imageButton = (ImageButton) dialog.findViewById(R.id.bt_cancel);
                    final EditText editText = (EditText) dialog.findViewById(R.id.et_brand_ac);
                    final EditText editText2 = (EditText) dialog.findViewById(R.id.et_model_ac);
                    // The model field is passed before the brand field; the listener also receives
                    // action 3 and the dialog itself.
                    textView.setOnClickListener(new ModelListClickListener(editText2, editText, activity, 3, dialog));
                    imageButton.setOnClickListener(new DialogCancelListener(dialog, 3));
                    dialog.show();
                    return;
                }
                return;

        }
    }
}
