/*
 * Opens the next screen when an action fires, and kind chooses both the expected host and the
 * destination. Kind 0 goes from MainActivity to SelectDeviceActivity, and any other kind goes from
 * RuleActivity to SelectLanguageActivity.
 */
package app.ui.listeners;

import android.content.Intent;

import com.lanvatro.fenrivio.ui.activity.MainActivity;
import com.lanvatro.fenrivio.ui.activity.RuleActivity;
import com.lanvatro.fenrivio.ui.activity.SelectDeviceActivity;
import com.lanvatro.fenrivio.ui.activity.SelectLanguageActivity;

import base.NavigationHost;
import callbacks.ActionListener;

public final class NavigationCallback implements ActionListener {
    public final int kind;
    public final NavigationHost host;

    public NavigationCallback(NavigationHost navigationHost, int i) {
        this.kind = i;
        this.host = navigationHost;
    }

    @Override
    public void onAction() {
        int i = this.kind;
        NavigationHost navigationHost = this.host;
        MainActivity mainActivity;
        switch (i) {
            case 0:
                mainActivity = (MainActivity) navigationHost;
                mainActivity.startActivity(new Intent(mainActivity, SelectDeviceActivity.class));
                return;
            default:
                // For any kind but 0 the host must be a RuleActivity, or the cast throws
                // ClassCastException.
                RuleActivity ruleActivity = (RuleActivity) navigationHost;
                ruleActivity.startActivity(new Intent(ruleActivity, SelectLanguageActivity.class));
                return;
        }
    }
}
