/*
 * Dispatches one click to one of eight handlers picked by the integer action fixed at
 * construction, casting the single target object to the type that handler needs. Several handlers
 * empty a text field, one applies the chosen language and restarts the app at MainActivity, and
 * the default handler flips a password field between hidden and shown. If an action is paired with
 * a target of another type, the first click throws ClassCastException; construction does not catch
 * it. Any action outside 0 to 6, negative values included, reaches the default handler.
 */
package app.ui.listeners;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.binding.ActivitySettingRemoteBinding;
import app.ui.binding.SearchListBinding;
import com.lanvatro.fenrivio.model.language.LanguageViewModel;
import com.lanvatro.fenrivio.ui.activity.MainActivity;
import com.lanvatro.fenrivio.ui.activity.RuleActivity;
import com.lanvatro.fenrivio.ui.activity.SelectDeviceActivity;
import com.lanvatro.fenrivio.ui.activity.SelectLanguageActivity;
import com.lanvatro.fenrivio.ui.activity.SettingRemoteActivity;
import helpers.ActionRunner;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Kept as Object so one listener class can serve unrelated targets; its type is first checked
     * by the cast inside the chosen branch, at click time.
     */
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (action) {
            case 0:
                RuleActivity ruleActivity = (RuleActivity) obj;
                int defaultFlag = RuleActivity.defaultFlag;
                // Throws if the activity reference is null, before any work starts. The work is a
                // NavigationCallback built with mode 1 and handed to ActionRunner.run, the same
                // pattern MainClickListener uses with mode 0.
                Intrinsics.checkNotNullParameter(ruleActivity, "this$0");
                ActionRunner.run(ruleActivity, new NavigationCallback(ruleActivity, 1));
                return;
            case 1:
                SearchListBinding searchListBinding = (SearchListBinding) obj;
                int noResult = SelectDeviceActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(searchListBinding, "$this_with");
                // TextView turns null text into an empty string, so this empties the search input.
                searchListBinding.searchInput.setText((CharSequence) null);
                return;
            case 2:
                SelectLanguageActivity selectLanguageActivity = (SelectLanguageActivity) obj;
                int noResult2 = SelectLanguageActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(selectLanguageActivity, "this$0");
                String language = selectLanguageActivity.selectedLanguage;
                Lazy lazyViewModel = selectLanguageActivity.languageViewModel;
                // A null selection skips only the language update; setFirstLanguageRun still runs,
                // so the first-run step is recorded even when nothing was picked.
                if (language != null) {
                    ((LanguageViewModel) lazyViewModel.getValue()).setUpLanguage(language);
                }
                ((LanguageViewModel) lazyViewModel.getValue()).setFirstLanguageRun();
                Intent intent = new Intent(selectLanguageActivity, MainActivity.class);
                // setFlags replaces any earlier flags with CLEAR_TASK, then addFlags ORs in
                // NEW_TASK. Android honours CLEAR_TASK only together with NEW_TASK, so the old
                // task is wiped, MainActivity becomes the new root, and back cannot return to the
                // language screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                selectLanguageActivity.startActivity(intent);
                return;
            case 3:
                ActivitySettingRemoteBinding activitySettingRemoteBinding = (ActivitySettingRemoteBinding) obj;
                int noResult3 = SettingRemoteActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(activitySettingRemoteBinding, "$this_with");
                activitySettingRemoteBinding.nameInput.setText((CharSequence) null);
                return;
            case 4:
                com.google.android.material.datepicker.m_2 picker = (com.google.android.material.datepicker.m_2) obj;
                int pickerFlag = com.google.android.material.datepicker.m_2.g1;
                picker.N();
                throw null;
            case 5:
                b7.d_2 clearDelegate = (b7.d_2) obj;
                EditText editText = clearDelegate.i;
                // When field i holds no EditText the click does nothing. Otherwise the text is
                // emptied in place through its Editable, and q() is called only on this path.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.q();
                    return;
                }
                return;
            case 6:
                ((b7.k_2) obj).u();
                return;
            default:
                // Toggles between hidden and visible password, keeping the cursor position
                b7.u_2 passwordDelegate = (b7.u_2) obj;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    // Read before the transformation changes so the cursor can be put back
                    // afterwards. getSelectionEnd gives -1 when the view has no cursor, and the
                    // check below skips that case.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordDelegate.f;
                    // Only a PasswordTransformationMethod counts as hidden and is removed; plain
                    // text or any other transformation is switched to the password form.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                    return;
                }
                return;

        }
    }
}
