/*
 * Cancels the dialog it was given when clicked. Every action value, including any not matched by a
 * case, ends in the same cancel call; the value only decides which activity's STATIC_INIT field is
 * read first. Unlike dismiss, cancel also runs any cancel listener set on the dialog before it is
 * dismissed.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.lanvatro.fenrivio.ui.activity.AppExtensionActivity;
import com.lanvatro.fenrivio.ui.activity.CheckIrActivity;
import com.lanvatro.fenrivio.ui.activity.SelectDeviceActivity;
import com.lanvatro.fenrivio.ui.activity.SettingRemoteActivity;

public final class DialogCancelListener implements View.OnClickListener {
    /**
     * ExtensionClickListener passes 0 for its report dialog and 1 for its rating dialog;
     * CheckIrClickListener passes 2.
     */
    public final int action;
    public final Dialog dialog;

    public DialogCancelListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int staticInit = AppExtensionActivity.STATIC_INIT;
                // Throws a NullPointerException if the captured dialog is null, before anything is
                // cancelled.
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.cancel();
                return;
            case 1:
                int staticInit2 = AppExtensionActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.cancel();
                return;
            case 2:
                int staticInit3 = CheckIrActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.cancel();
                return;
            case 3:
                int staticInit4 = SelectDeviceActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.cancel();
                return;
            default:
                int staticInit5 = SettingRemoteActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.cancel();
                return;
        }
    }
}
