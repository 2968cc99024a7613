/*
 * One click handler for CheckIrActivity, with the action code choosing the behaviour. Action 0
 * finishes the activity. Action 1 refreshes the IR-emitter flag and starts a coroutine that gets
 * the header binding. Any other value opens the dialog for reporting a missing air conditioner
 * model. That dialog's send button is wired to ModelListClickListener, and its cancel button to
 * DialogCancelListener with action 2, which cancels it.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.remote.control.RemoteViewModel;
import app.ui.binding.HeaderBinding;

import kotlin.coroutines.EmptyCoroutineContext;

import com.lanvatro.fenrivio.R;
import com.lanvatro.fenrivio.ui.activity.CheckIrActivity;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CheckIrClickListener implements View.OnClickListener {
    public final int action;
    public final CheckIrActivity activity;

    public CheckIrClickListener(CheckIrActivity checkIrActivity, int action) {
        this.action = action;
        this.activity = checkIrActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int staticInit = CheckIrActivity.STATIC_INIT;
                // checkNotNullParameter throws a NullPointerException if the activity reference is
                // null, before any work is done.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            case 1:
                int staticInit2 = CheckIrActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                CheckIrActivity checkIrActivity = this.activity;
                // isReady is set from the IR repository's emitter check before the coroutine is
                // launched, so it is already current when the coroutine starts.
                checkIrActivity.isReady = ((RemoteViewModel) checkIrActivity.viewModel.getValue()).irRepository.hasIrEmitter();
                HeaderBinding headerBinding = (HeaderBinding) this.activity.getBinding();
                // The coroutine runs in a new scope on the main dispatcher, not
                // from the activity.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckIrCoroutine(headerBinding, this.activity, null));
                return;
            default:
                int staticInit3 = CheckIrActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Dialog dialog = new Dialog(this.activity);
                // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.layout_dialog_report_model);
                Window window = dialog.getWindow();
                // Without a window nothing is configured or shown, and the dialog is dropped.
                if (window != null) {
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; ColorDrawable(0)
                    // is fully transparent, so only the layout's own background shows.
                    dialog.getWindow().setLayout(-1, -2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    Intrinsics.checkNotNullExpressionValue(attributes, "getAttributes(...)");
                    // 17 is Gravity.CENTER; the change is made on the window's attributes object
                    // and then written back with setAttributes so the window applies it.
                    window.getAttributes().gravity = 17;
                    dialog.getWindow().setAttributes(attributes);
                    dialog.setCancelable(true);
                    TextView sendEmailTxt = (TextView) dialog.findViewById(R.id.bt_send);
                    ImageButton cancelImgBtn = (ImageButton) dialog.findViewById(R.id.bt_cancel);
                    EditText editText = (EditText) dialog.findViewById(R.id.et_brand_ac);
                    EditText editText2 = (EditText) dialog.findViewById(R.id.et_model_ac);
                    // Argument order matters here: the model field is passed before the brand
                    // field.
                    sendEmailTxt.setOnClickListener(new ModelListClickListener(editText2, editText, this.activity, 0, dialog));
                    cancelImgBtn.setOnClickListener(new DialogCancelListener(dialog, 2));
                    dialog.show();
                    return;
                }
                return;
        }
    }
}
