/*
 * Handles the dashboard's power control and its unsupported mode buttons for a DbRemoteActivity.
 * Kind 0 launches a power toggle through the view model. It then resets the temperature to 26 or
 * 16, depending on the current power state, and shows it on the speedometer and the info text.
 * Kinds 1, 2 and any other show a short not-supported toast. Both constructors take the same
 * activity and binding in different orders, and the two-argument one always yields kind 0.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import app.remote.control.PowerToggleAction;
import app.remote.control.RemoteViewModel;
import app.ui.binding.DashboardBinding;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import com.lanvatro.fenrivio.R;
import com.lanvatro.fenrivio.lib.Speedometer;
import com.lanvatro.fenrivio.model.RemoteState;
import com.lanvatro.fenrivio.ui.activity.DbRemoteActivity;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RemoteControlClickListener implements View.OnClickListener {
    public final int kind;
    public final DbRemoteActivity activity;
    /**
     * The dashboard views this listener writes to; only kind 0 uses them.
     */
    public final DashboardBinding binding;

    public RemoteControlClickListener(DashboardBinding dashboardBinding, DbRemoteActivity dbRemoteActivity, int i) {
        this.kind = i;
        this.binding = dashboardBinding;
        this.activity = dbRemoteActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        DbRemoteActivity dbRemoteActivity = this.activity;
        DashboardBinding dashboardBinding = this.binding;
        int flag;
        switch (i) {
            case 0:
                flag = DbRemoteActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dbRemoteActivity, "this$0");
                Intrinsics.checkNotNullParameter(dashboardBinding, "$this_with");
                RemoteViewModel viewModel = dbRemoteActivity.getViewModel();
                RemoteState remoteState = dbRemoteActivity.remoteState;
                ArrayList list = dbRemoteActivity.itemList;
                // A null itemList throws UninitializedPropertyAccessException before the toggle is
                // launched, so the temperature is left unchanged.
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allIrCodeModel");
                    throw null;
                }
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(remoteState, "remoteState");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PowerToggleAction(viewModel, remoteState, list, null));
                // The state is read once launch has returned, so it reflects whatever the toggle
                // action has changed by then.
                boolean areEqual = Intrinsics.areEqual(dbRemoteActivity.remoteState.getState(), "remote_on");
                long duration = dbRemoteActivity.animDuration;
                TextView textView = dashboardBinding.infoText;
                Speedometer speedometer = dashboardBinding.speedometer;
                int temp;
                // Example: state "remote_on" sets 26, animates the speedometer to 26 over
                // animDuration and shows "26"; any other state gives 16 and "16".
                if (areEqual) {
                    // The temperature is written to the shared state first and read back, so the
                    // gauge and the text show the stored value.
                    dbRemoteActivity.remoteState.setTemp(26);
                    temp = dbRemoteActivity.remoteState.getTemp();
                    Intrinsics.checkNotNullExpressionValue(speedometer, "svTemperature");
                    Speedometer.animateSpeed(speedometer, temp, duration);
                    textView.setText(String.valueOf(dbRemoteActivity.remoteState.getTemp()));
                    return;
                }
                dbRemoteActivity.remoteState.setTemp(16);
                temp = dbRemoteActivity.remoteState.getTemp();
                Intrinsics.checkNotNullExpressionValue(speedometer, "svTemperature");
                Speedometer.animateSpeed(speedometer, temp, duration);
                textView.setText(String.valueOf(dbRemoteActivity.remoteState.getTemp()));
                return;
            case 1:
                flag = DbRemoteActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dashboardBinding, "$this_with");
                Intrinsics.checkNotNullParameter(dbRemoteActivity, "this$0");
                try {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(dbRemoteActivity, dbRemoteActivity.getString(R.string.text_this_mode_is_not_supported), 0).show();
                } catch (Throwable e) {
                    // A failure while showing the toast is wrapped by createFailure and the result
                    // dropped, so that error does not propagate out of the click.
                    ResultKt.createFailure(e);
                }
                return;
            case 2:
                flag = DbRemoteActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dashboardBinding, "$this_with");
                Intrinsics.checkNotNullParameter(dbRemoteActivity, "this$0");
                try {
                    Toast.makeText(dbRemoteActivity, dbRemoteActivity.getString(R.string.text_this_mode_is_not_supported), 0).show();
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return;
            default:
                flag = DbRemoteActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dashboardBinding, "$this_with");
                Intrinsics.checkNotNullParameter(dbRemoteActivity, "this$0");
                try {
                    Toast.makeText(dbRemoteActivity, dbRemoteActivity.getString(R.string.text_this_mode_is_not_supported), 0).show();
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return;
        }
    }

    /**
     * Used for the power control: kind is fixed at 0, and the arguments come in the reverse order
     * of the three-argument constructor.
     */
    public RemoteControlClickListener(DbRemoteActivity dbRemoteActivity, DashboardBinding dashboardBinding) {
        this.kind = 0;
        this.activity = dbRemoteActivity;
        this.binding = dashboardBinding;
    }
}
