/*
 * Handles two buttons on SettingRemoteActivity. Action 0 closes the screen, and any other action
 * opens a confirmation dialog about the saved remote. The dialog is built only when the activity
 * holds a saved remote. Its fail button goes to a DialogCancelListener with action 4, and its
 * success button goes to a DialogClickListener with action 5 that carries that remote.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.ui.adapter.DialogClickListener;
import com.lanvatro.fenrivio.R;
import com.lanvatro.fenrivio.model.AcSaved;
import com.lanvatro.fenrivio.ui.activity.SettingRemoteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingRemoteClickListener implements View.OnClickListener {
    public final int action;
    public final SettingRemoteActivity activity;

    public SettingRemoteClickListener(SettingRemoteActivity settingRemoteActivity, int i) {
        this.action = i;
        this.activity = settingRemoteActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingRemoteActivity settingRemoteActivity = this.activity;
        switch (action) {
            case 0:
                int noResult = SettingRemoteActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(settingRemoteActivity, "this$0");
                settingRemoteActivity.finish();
                return;
            default:
                int noResult2 = SettingRemoteActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(settingRemoteActivity, "this$0");
                // Read once at click time; the success button keeps this reference even if savedAc
                // changes while the dialog is open.
                AcSaved acSaved = settingRemoteActivity.savedAc;
                // With no saved remote the click does nothing, so DialogClickListener is never
                // handed a null remote from here.
                if (acSaved != null) {
                    Dialog dialog = new Dialog(settingRemoteActivity);
                    // Same window set-up as the report dialog in SelectDeviceClickListener. The
                    // no-title feature is requested before setContentView, and the window is full
                    // width and wrap height, with a transparent background and centred gravity.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.layout_dialog_ask_want_to_delete);
                    Window window = dialog.getWindow();
                    // Without a window the buttons are never wired and the dialog is not shown.
                    if (window != null) {
                        window.setLayout(-1, -2);
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        Intrinsics.checkNotNullExpressionValue(attributes, "getAttributes(...)");
                        attributes.gravity = 17;
                        window.setAttributes(attributes);
                        dialog.setCancelable(true);
                        final TextView textView = (TextView) dialog.findViewById(R.id.bt_confirm_fail);
                        final TextView textView2 = (TextView) dialog.findViewById(R.id.bt_confirm_success);
                        textView.setOnClickListener(new DialogCancelListener(dialog, 4));
                        textView2.setOnClickListener(new DialogClickListener(settingRemoteActivity, 5, acSaved));
                        dialog.show();
                        return;
                    }
                    return;
                }
                return;

        }
    }
}
