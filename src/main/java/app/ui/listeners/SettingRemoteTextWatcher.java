/*
 * Keeps the clear-text button of the remote settings screen in step with its text field. On every
 * change it records on the activity whether the text is empty, then shows or hides the button to
 * match. The before and after callbacks do nothing.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.ui.binding.ActivitySettingRemoteBinding;
import com.lanvatro.fenrivio.ui.activity.SettingRemoteActivity;

public final class SettingRemoteTextWatcher implements TextWatcher {
    public final SettingRemoteActivity activity;
    public final ActivitySettingRemoteBinding binding;

    public SettingRemoteTextWatcher(SettingRemoteActivity settingRemoteActivity, ActivitySettingRemoteBinding activitySettingRemoteBinding) {
        this.activity = settingRemoteActivity;
        this.binding = activitySettingRemoteBinding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Null or zero-length text sets the flag. Typing a first character clears it and shows the
        // button; deleting the last character sets it again and hides the button.
        this.activity.hideClearButton = charSequence == null || charSequence.length() == 0;
        // View.INVISIBLE keeps the button's space so the layout does not shift; the other value is
        // View.VISIBLE.
        this.binding.clearTextButton.setVisibility(this.activity.hideClearButton ? View.INVISIBLE : View.VISIBLE);
    }
}
