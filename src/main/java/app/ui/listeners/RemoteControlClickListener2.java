/*
 * Drives the air-conditioner remote screen of JsonRemoteActivity. Each of ten actions updates the
 * activity's RemoteState, then sends a text command such as "Power On", "Cool" or "Temp 24"
 * through the activity. Power, swing and temperature changes use sendCommand, and temperature
 * steps call updateTemperatureView afterwards. The four mode buttons use sendCommandAndRefresh
 * instead. Action 8 goes through the back dispatcher, and every other value beyond the cases opens
 * SettingRemoteActivity with the saved remote in the extras.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.DashboardLandscapeBinding;
import com.lanvatro.fenrivio.R;
import com.lanvatro.fenrivio.model.RemoteState;
import com.lanvatro.fenrivio.ui.activity.JsonRemoteActivity;
import com.lanvatro.fenrivio.ui.activity.SettingRemoteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteControlClickListener2 implements View.OnClickListener {
    public final int action;
    public final JsonRemoteActivity activity;

    public RemoteControlClickListener2(JsonRemoteActivity jsonRemoteActivity, int i) {
        this.action = i;
        this.activity = jsonRemoteActivity;
    }

    @Override
    public final void onClick(View view) {
        JsonRemoteActivity jsonRemoteActivity = this.activity;
        switch (action) {
            case 0:
                int defaultIndex = JsonRemoteActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(jsonRemoteActivity, "this$0");
                // Only the exact state "remote_off" counts as off; any other value, null included,
                // takes the Power Off path. togglePower runs before the command in both paths,
                // while the command text is chosen from the state read before that call.
                if (Intrinsics.areEqual(jsonRemoteActivity.remoteState.getState(), "remote_off")) {
                    jsonRemoteActivity.togglePower();
                    jsonRemoteActivity.sendCommand("Power On");
                    return;
                } else {
                    jsonRemoteActivity.togglePower();
                    jsonRemoteActivity.sendCommand("Power Off");
                    return;
                }
            case 1:
                int swingIndex = JsonRemoteActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(jsonRemoteActivity, "this$0");
                jsonRemoteActivity.getViewModel();
                RemoteState state = jsonRemoteActivity.remoteState;
                String swingMode = state.getSwingMode();
                // Swing cycle: up -> down -> middle -> auto -> up
                String nextSwing;
                // A switch on a String calls hashCode, so a null swing mode would throw
                // NullPointerException here. Any unknown text, "swing auto" included, restarts the
                // cycle at "swing up".
                switch (swingMode) {
                    case "swing up":
                        nextSwing = "swing down";
                        break;
                    case "swing down":
                        nextSwing = "swing middle";
                        break;
                    case "swing middle":
                        nextSwing = "swing auto";
                        break;
                    default:
                        nextSwing = "swing up";
                        break;
                }
                state.setSwingMode(nextSwing);
                DashboardLandscapeBinding binding = (DashboardLandscapeBinding) jsonRemoteActivity.getBinding();
                String currentSwing = state.getSwingMode();
                AppCompatImageView swingIcon = binding.volumeIcon;
                // The icon follows the value just stored, not nextSwing. The two are the same as
                // long as setSwingMode stores its argument unchanged, so the empty default is not
                // reached for the four values set above.
                switch (currentSwing) {
                    case "swing auto":
                        swingIcon.setImageResource(R.drawable.icon_swing_auto);
                        break;
                    case "swing down":
                        swingIcon.setImageResource(R.drawable.icon_swing_down);
                        break;
                    case "swing middle":
                        swingIcon.setImageResource(R.drawable.icon_swing_middle);
                        break;
                    case "swing up":
                        swingIcon.setImageResource(R.drawable.icon_swing_up);
                        break;
                    default:
                        break;
                }
                // The command is the same lowercase text stored in the state, e.g. "swing middle".
                jsonRemoteActivity.sendCommand(nextSwing);
                return;
            case 2:
                int coolIndex = JsonRemoteActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(jsonRemoteActivity, "this$0");
                // The state keeps the lowercase mode name, while the command uses the capitalised
                // label; the same split holds for all four mode actions.
                jsonRemoteActivity.remoteState.setMode("cool");
                jsonRemoteActivity.sendCommandAndRefresh("Cool");
                return;
            case 3:
                int heatIndex = JsonRemoteActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(jsonRemoteActivity, "this$0");
                jsonRemoteActivity.remoteState.setMode("heat");
                jsonRemoteActivity.sendCommandAndRefresh("Heat");
                return;
            case 4:
                int dryIndex = JsonRemoteActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(jsonRemoteActivity, "this$0");
                jsonRemoteActivity.remoteState.setMode("dry");
                jsonRemoteActivity.sendCommandAndRefresh("Dry");
                return;
            case 5:
                int autoIndex = JsonRemoteActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(jsonRemoteActivity, "this$0");
                jsonRemoteActivity.remoteState.setMode("auto");
                jsonRemoteActivity.sendCommandAndRefresh("Auto");
                return;
            case 6:
                int lowerIndex = JsonRemoteActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(jsonRemoteActivity, "this$0");
                RemoteState remoteState = jsonRemoteActivity.remoteState;
                // Lower bound is 16. At 17 a press stores 16 and sends "Temp 16"; at 16 the press
                // changes nothing and sends nothing.
                if (remoteState.getTemp() > 16) {
                    remoteState.setTemp(remoteState.getTemp() - 1);
                    // The command is built from the state after the change, so it carries the new
                    // value, and the view is updated only after the send.
                    jsonRemoteActivity.sendCommand("Temp " + jsonRemoteActivity.remoteState.getTemp());
                    jsonRemoteActivity.updateTemperatureView();
                    return;
                }
                return;
            case 7:
                int raiseIndex = JsonRemoteActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(jsonRemoteActivity, "this$0");
                RemoteState remoteState2 = jsonRemoteActivity.remoteState;
                // Upper bound is 30. At 29 a press stores 30 and sends "Temp 30"; at 30 it is
                // ignored. Together with the lower bound, this keeps a temperature that starts in
                // 16 to 30 inside that range.
                if (remoteState2.getTemp() < 30) {
                    remoteState2.setTemp(remoteState2.getTemp() + 1);
                    jsonRemoteActivity.sendCommand("Temp " + jsonRemoteActivity.remoteState.getTemp());
                    jsonRemoteActivity.updateTemperatureView();
                    return;
                }
                return;
            case 8:
                int backIndex = JsonRemoteActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(jsonRemoteActivity, "this$0");
                // Goes through the back dispatcher rather than finish(), so any registered back
                // callbacks get the chance to run first.
                jsonRemoteActivity.getBackDispatcher().onBackPressed();
                return;
            default:
                int settingsIndex = JsonRemoteActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(jsonRemoteActivity, "this$0");
                Intent intent = new Intent(jsonRemoteActivity, SettingRemoteActivity.class);
                Bundle bundle = new Bundle();
                // With no saved remote, the three strings and the parcel are all null. Otherwise
                // they come from getNameDevice, getDataType and getModel, and the same object also
                // goes along whole under "key_ac_saved".
                bundle.putString("key_brand", jsonRemoteActivity.acSaved == null ? null : jsonRemoteActivity.acSaved.getNameDevice());
                bundle.putString("key_activity", jsonRemoteActivity.acSaved == null ? null : jsonRemoteActivity.acSaved.getDataType());
                bundle.putString("key_original_ac_name", jsonRemoteActivity.acSaved == null ? null : jsonRemoteActivity.acSaved.getModel());
                bundle.putParcelable("key_ac_saved", jsonRemoteActivity.acSaved);
                intent.putExtras(bundle);
                jsonRemoteActivity.startActivity(intent);
                return;
        }
    }
}
