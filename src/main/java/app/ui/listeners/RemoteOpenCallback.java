/*
 * Opens the remote screen for one saved air conditioner when its action fires. A data type of
 * exactly "database" picks DbRemoteActivity; any other value, null included, picks
 * JsonRemoteActivity. The saved object travels as the "key_ac_saved" extra, the same key
 * RemoteControlClickListener2 uses when it forwards the object to SettingRemoteActivity.
 */
package app.ui.listeners;

import android.content.Intent;

import callbacks.ActionListener;
import com.lanvatro.fenrivio.model.AcSaved;
import com.lanvatro.fenrivio.ui.activity.DbRemoteActivity;
import com.lanvatro.fenrivio.ui.activity.JsonRemoteActivity;
import com.lanvatro.fenrivio.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteOpenCallback implements ActionListener {
    public final AcSaved acSaved;
    public final MainActivity activity;

    public RemoteOpenCallback(AcSaved acSaved, MainActivity mainActivity) {
        this.acSaved = acSaved;
        this.activity = mainActivity;
    }

    @Override
    public final void onAction() {
        Intent intent;
        final AcSaved acSaved = this.acSaved;
        final MainActivity activity = this.activity;
        if (Intrinsics.areEqual(acSaved.getDataType(), "database")) {
            intent = new Intent(activity, DbRemoteActivity.class);
        } else {
            intent = new Intent(activity, JsonRemoteActivity.class);
        }
        intent.putExtra("key_ac_saved", acSaved);
        activity.startActivity(intent);
    }
}
