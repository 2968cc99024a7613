/*
 * Dispatches clicks for the AppExtensionActivity screen by action code. 0 finishes, 1 opens the
 * store page through the activity, 2 shares a store link, 3 opens the model-report form, 4 opens a
 * guide page, 5 opens a publisher search in the Play Store app, 6 opens the rating dialog, and any
 * other value starts SelectLanguageActivity. The report and rating dialogs are styled alike, and
 * each hands its buttons to DialogSubmitListener and DialogCancelListener, both given the same
 * Dialog to close.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.RatingBinding;

import com.lanvatro.fenrivio.R;
import com.lanvatro.fenrivio.lib.ratingbar.ScaleRatingBar;
import com.lanvatro.fenrivio.ui.activity.AppExtensionActivity;
import com.lanvatro.fenrivio.ui.activity.SelectLanguageActivity;

import ref.RatingState;

import rating.RatingChangeListener;

public final class ExtensionClickListener implements View.OnClickListener {
    /**
     * Chosen at construction; values above 6 and negative values fall to the default branch.
     */
    public final int action;
    public final AppExtensionActivity activity;

    public ExtensionClickListener(AppExtensionActivity appExtensionActivity, int action) {
        this.action = action;
        this.activity = appExtensionActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int staticInit = AppExtensionActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            case 1:
                int staticInit2 = AppExtensionActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Delegates to the activity's openPlayStore, which the rating branch of
                // DialogSubmitListener also calls.
                this.activity.openPlayStore();
                return;
            case 2:
                int staticInit3 = AppExtensionActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", this.activity.getString(R.string.app_name));
                StringBuilder sb2 = new StringBuilder();
                sb2.append("\nLet me recommend you this application\n\n");
                // The link is built from getPackageName(), so it follows the installed application
                // id rather than a fixed string.
                sb2.append("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName() + "\n\n");
                intent.putExtra("android.intent.extra.TEXT", sb2.toString());
                // The chooser, titled with the app name, lets the user pick the target app; with
                // text/plain, any app that accepts shared text qualifies.
                this.activity.startActivity(Intent.createChooser(intent, this.activity.getString(R.string.app_name)));
                return;
            case 3:
                int staticInit4 = AppExtensionActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Dialog dialog = new Dialog(this.activity);
                // FEATURE_NO_TITLE (1) must be requested before setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.layout_dialog_report_model);
                Window window = dialog.getWindow();
                // Without a window the dialog is neither configured nor shown.
                if (window != null) {
                    // Sets full width, wrapped height and a transparent background so the layout's
                    // own shape shows, then centres the dialog with gravity 17 (Gravity.CENTER).
                    dialog.getWindow().setLayout(-1, -2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    Intrinsics.checkNotNullExpressionValue(attributes, "getAttributes(...)");
                    window.getAttributes().gravity = 17;
                    dialog.getWindow().setAttributes(attributes);
                    dialog.setCancelable(true);
                    TextView buttonSendEmail = (TextView) dialog.findViewById(R.id.bt_send);
                    ImageButton imageButton = (ImageButton) dialog.findViewById(R.id.bt_cancel);
                    EditText editText = (EditText) dialog.findViewById(R.id.et_brand_ac);
                    EditText editText2 = (EditText) dialog.findViewById(R.id.et_model_ac);
                    // The model field (editText2) is passed first because DialogSubmitListener
                    // reads its first argument as the model name.
                    buttonSendEmail.setOnClickListener(new DialogSubmitListener(editText2, editText, this.activity, dialog));
                    // Cancel action 0 simply cancels this dialog.
                    imageButton.setOnClickListener(new DialogCancelListener(dialog, 0));
                    dialog.show();
                    return;
                }
                return;
            case 4:
                int staticInit5 = AppExtensionActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Opens the guide page in whatever app handles VIEW for this web URI.
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://docs.example/document/guide"));
                this.activity.startActivity(intent2);
                return;
            case 5:
                int staticInit6 = AppExtensionActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                try {
                    // setPackage restricts the intent to the Play Store app; if that app is not
                    // installed, startActivity throws ActivityNotFoundException, which is caught
                    // and logged.
                    this.activity.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/search?q=pub:SampleStudio")).setPackage("com.android.vending"));
                    return;
                } catch (Exception e) {
                    Log.d("Error Open List", e.toString());
                    return;
                }
            case 6:
                int staticInit7 = AppExtensionActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Shared with RatingChangeListener and DialogSubmitListener. It starts at 5, so
                // submitting it unchanged takes the Play Store branch.
                RatingState rate = new RatingState();
                rate.value = 5;
                LayoutInflater layoutInflater = this.activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                // Inflated with no parent and without attaching, so it can become the dialog's
                // content view below.
                View inflated = layoutInflater.inflate(R.layout.layout_dialog_rating_app, null, false);
                // missingId is set to each id before its call, so when a result is null, the
                // exception at the end names the id that failed. For example, a layout without
                // tv_comment throws an error naming tv_comment.
                int missingId = R.id.bt_later;
                TextView textView = (TextView) com.bumptech.glide.d_2.i(inflated, R.id.bt_later);
                if (textView != null) {
                    missingId = R.id.bt_rate;
                    TextView textView2 = (TextView) com.bumptech.glide.d_2.i(inflated, R.id.bt_rate);
                    if (textView2 != null) {
                        missingId = R.id.rb_rate;
                        ScaleRatingBar scaleRatingBar = (ScaleRatingBar) com.bumptech.glide.d_2.i(inflated, R.id.rb_rate);
                        if (scaleRatingBar != null) {
                            missingId = R.id.tv_comment;
                            TextView textView3 = (TextView) com.bumptech.glide.d_2.i(inflated, R.id.tv_comment);
                            if (textView3 != null) {
                                missingId = R.id.tv_des;
                                TextView textView4 = (TextView) com.bumptech.glide.d_2.i(inflated, R.id.tv_des);
                                if (textView4 != null) {
                                    missingId = R.id.tv_title;
                                    TextView textView5 = (TextView) com.bumptech.glide.d_2.i(inflated, R.id.tv_title);
                                    if (textView5 != null) {
                                        // Builds the binding from the root, cast to
                                        // ConstraintLayout, plus the two buttons, the rating bar,
                                        // the comment view and the title.
                                        RatingBinding dialogBinding = new RatingBinding((ConstraintLayout) inflated, textView, textView2, scaleRatingBar, textView3, textView5);
                                        Dialog dialog2 = new Dialog(this.activity);
                                        dialog2.requestWindowFeature(1);
                                        dialog2.setContentView(inflated);
                                        Window window2 = dialog2.getWindow();
                                        if (window2 != null) {
                                            dialog2.getWindow().setLayout(-1, -2);
                                            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                            WindowManager.LayoutParams attributes2 = window2.getAttributes();
                                            Intrinsics.checkNotNullExpressionValue(attributes2, "getAttributes(...)");
                                            window2.getAttributes().gravity = 17;
                                            dialog2.getWindow().setAttributes(attributes2);
                                            dialog2.setCancelable(true);
                                            // Rate submits through DialogSubmitListener's rating
                                            // branch, which dismisses the dialog. Later cancels it
                                            // through DialogCancelListener action 1. Changes to
                                            // the bar go to RatingChangeListener with the same
                                            // RatingState and binding.
                                            textView2.setOnClickListener(new DialogSubmitListener(this.activity, rate, dialogBinding, dialog2));
                                            textView.setOnClickListener(new DialogCancelListener(dialog2, 1));
                                            scaleRatingBar.setOnRatingChangeListener(new RatingChangeListener(rate, this.activity, dialogBinding));
                                            dialog2.show();
                                            return;
                                        }
                                        // With no window, the dialog is left unshown and no
                                        // listeners are attached.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the six calls returned null; getResourceName gives the
                // id in its full package:type/name form.
                String resourceName = inflated.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                int staticInit8 = AppExtensionActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // An explicit intent to the language picker inside this app.
                this.activity.startActivity(new Intent(this.activity, SelectLanguageActivity.class));
                return;
        }
    }
}
