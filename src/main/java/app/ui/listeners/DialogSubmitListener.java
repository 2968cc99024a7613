/*
 * Handles the send button of two dialogs opened from AppExtensionActivity; the constructor used
 * decides which one. Action 0 takes the model and brand text fields and, when both are non-empty,
 * starts an email chooser that reports them, then dismisses the dialog. Action 1 takes a
 * RatingState and a rating binding: a rating below 5 starts a feedback email with device details
 * and the typed comment, while a higher rating opens the Play Store and shows a long toast. The
 * dialog is dismissed either way.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.RatingBinding;

import com.lanvatro.fenrivio.R;
import com.lanvatro.fenrivio.ui.activity.AppExtensionActivity;

import ref.RatingState;

public final class DialogSubmitListener implements View.OnClickListener {
    /**
     * Fixed by the constructor: 0 for the report form and 1 for the rating dialog. rate and
     * dialogBinding hold differently typed objects for each action and are cast back in onClick.
     */
    public final int action ;
    public final AppExtensionActivity activity;
    public final Object rate;
    public final Object dialogBinding;
    public final Dialog dialog;

    /**
     * The first EditText becomes rate and is read as the model name; the second becomes
     * dialogBinding and is read as the brand. ExtensionClickListener passes the model field first.
     */
    public DialogSubmitListener(EditText editText, EditText editText2, AppExtensionActivity appExtensionActivity, Dialog dialog) {
        action =  0 ;
        this.rate = editText;
        this.dialogBinding = editText2;
        this.activity = appExtensionActivity;
        this.dialog = dialog;
    }

    public DialogSubmitListener(AppExtensionActivity appExtensionActivity, RatingState ratingState, RatingBinding ratingBinding, Dialog dialog) {
        action =  1 ;
        this.activity = appExtensionActivity;
        this.rate = ratingState;
        this.dialogBinding = ratingBinding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch(action ){

            case 0:
                Object modelInput = this.rate;
                Object brandInput = this.dialogBinding;
                AppExtensionActivity appExtensionActivity = this.activity;
                Dialog dialog = this.dialog;
        int staticInit = AppExtensionActivity.STATIC_INIT;
        Intrinsics.checkNotNullParameter(appExtensionActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        CharSequence text = ((EditText) modelInput).getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // If either field is empty the handler returns without any message and the dialog stays
        // open; an empty model field reaches the break below.
        if (text.length() > 0) {
            CharSequence text2 = ((EditText) brandInput).getText();
            Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
            if (text2.length() > 0) {
                String brand = ((EditText) brandInput).getText().toString();
                String modelName = ((EditText) modelInput).getText().toString();
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
                    intent.putExtra("android.intent.extra.SUBJECT", "Add model remote");
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("Air conditioner brand name: " + brand + "\nModel: " + modelName);
                    intent.putExtra("android.intent.extra.TEXT", sb2.toString());
                    // The message/rfc822 type limits the chooser to apps that handle email
                    // messages.
                    intent.setType("message/rfc822");
                    appExtensionActivity.startActivity(Intent.createChooser(intent, "Send Email"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                return;
            }
            return;
        }
         break;

            default:

        Object rateRef = this.rate;
        Object bindingRef = this.dialogBinding;
         appExtensionActivity = this.activity;
         dialog = this.dialog;
        int staticInit2 = AppExtensionActivity.STATIC_INIT;
        Intrinsics.checkNotNullParameter(appExtensionActivity, "this$0");
        Intrinsics.checkNotNullParameter(rateRef, "$rate");
        Intrinsics.checkNotNullParameter(bindingRef, "$dialogBinding");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The rating is whatever RatingState holds at the moment of the tap.
        // ExtensionClickListener seeds it with 5, so unless RatingChangeListener changes it, the
        // Play Store branch runs; a value of 4 or less sends feedback instead.
        int rating = ((RatingState) rateRef).value;
        String comment = ((TextView) ((RatingBinding) bindingRef).tvComment).getText().toString();
        if (rating < 5) {
            try {
                String deviceModel = Build.MODEL;
                String manufacturer = Build.MANUFACTURER;
                int sdkInt = Build.VERSION.SDK_INT;
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
                intent2.putExtra("android.intent.extra.SUBJECT", "Feed back AC Remote Control");
                StringBuilder sb3 = new StringBuilder();
                // For example, manufacturer M, model X, SDK 33 and the comment hi give "Device: M
                // - X", then " Model SDK: 33", a blank line, and then "hi".
                sb3.append("Device: " + manufacturer + " - " + deviceModel + "\n Model SDK: " + sdkInt + "\n\n" + comment + "");
                intent2.putExtra("android.intent.extra.TEXT", sb3.toString());
                intent2.setType("message/rfc822");
                appExtensionActivity.startActivity(Intent.createChooser(intent2, "Send Email"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            appExtensionActivity.openPlayStore();
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(appExtensionActivity, R.string.text_rate_google_play, 1).show();
        }
        dialog.dismiss();
                return;


        }
    }
}
