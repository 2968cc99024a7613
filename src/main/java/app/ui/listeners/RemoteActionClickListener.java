/*
 * Turns clicks on the database remote screen into actions on its DbRemoteActivity: navigation, a
 * mode change, or a temperature step sent through the activity's RemoteViewModel. The mode and
 * step kinds read the activity's shared remoteState and itemList. They launch a coroutine action
 * in the view model's scope and then refresh the screen, so itemList must be set before such a
 * click.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.remote.control.RemoteViewModel;
import app.remote.control.SendPresetAction;
import app.remote.control.TempStepAction;

import kotlin.jvm.internal.Intrinsics;

import com.lanvatro.fenrivio.model.AcSaved;
import com.lanvatro.fenrivio.model.RemoteState;
import com.lanvatro.fenrivio.ui.activity.DbRemoteActivity;
import com.lanvatro.fenrivio.ui.activity.SettingRemoteActivity;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click actions for the database remote screen. Kind 0 goes back, 1 opens settings, 2 sets
 * cool mode, 3 sets heat mode, 4 launches a temperature step of +1, and any other kind launches a
 * step of -1.
 */
public final class RemoteActionClickListener implements View.OnClickListener {
    public final int kind;
    public final DbRemoteActivity activity;

    public RemoteActionClickListener(DbRemoteActivity dbRemoteActivity, int i) {
        this.kind = i;
        this.activity = dbRemoteActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        DbRemoteActivity dbRemoteActivity = this.activity;
        int flag;
        switch (i) {
            case 0:
                flag = DbRemoteActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dbRemoteActivity, "this$0");
                // Back goes through the activity's back dispatcher rather than finishing here.
                dbRemoteActivity.getBackDispatcher().onBackPressed();
                return;
            case 1:
                flag = DbRemoteActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dbRemoteActivity, "this$0");
                Intent intent = new Intent(dbRemoteActivity, SettingRemoteActivity.class);
                Bundle bundle = new Bundle();
                // Each extra is null when acSaved is null, and the field is reread before each
                // use.
                AcSaved acSaved = dbRemoteActivity.acSaved;
                String str = null;
                bundle.putString("key_brand", acSaved != null ? acSaved.getNameDevice() : null);
                acSaved = dbRemoteActivity.acSaved;
                // key_activity carries the saved data type; it is the same key that model lists
                // fill with "database" or "json".
                bundle.putString("key_activity", acSaved != null ? acSaved.getDataType() : null);
                acSaved = dbRemoteActivity.acSaved;
                if (acSaved != null) {
                    str = acSaved.getModel();
                }
                bundle.putString("key_original_ac_name", str);
                // The whole AcSaved also travels as a Parcelable, possibly null.
                bundle.putParcelable("key_ac_saved", dbRemoteActivity.acSaved);
                intent.putExtras(bundle);
                dbRemoteActivity.startActivity(intent);
                return;
            case 2:
                flag = DbRemoteActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dbRemoteActivity, "this$0");
                // The mode is written into the shared state before the launch, so the preset
                // action is built with the new mode.
                dbRemoteActivity.remoteState.setMode("cool");
                RemoteViewModel viewModel = dbRemoteActivity.getViewModel();
                RemoteState remoteState = dbRemoteActivity.remoteState;
                ArrayList list = dbRemoteActivity.itemList;
                // A null itemList throws UninitializedPropertyAccessException naming
                // allIrCodeModel, and then nothing is launched or refreshed.
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allIrCodeModel");
                    throw null;
                }
                // getClass() only forces a NullPointerException when the view model is null.
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(remoteState, "remoteState");
                // launch returns at once and the display is refreshed right after, whether or not
                // the action has finished; the coroutine is bound to the view model's scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendPresetAction(viewModel, remoteState, list, null));
                dbRemoteActivity.updatePowerAndMode();
                return;
            case 3:
                flag = DbRemoteActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dbRemoteActivity, "this$0");
                // Same flow as kind 2 with "heat"; the shared state keeps whichever mode was set
                // last.
                dbRemoteActivity.remoteState.setMode("heat");
                RemoteViewModel viewModel2 = dbRemoteActivity.getViewModel();
                RemoteState remoteState2 = dbRemoteActivity.remoteState;
                ArrayList list2 = dbRemoteActivity.itemList;
                if (list2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allIrCodeModel");
                    throw null;
                }
                viewModel2.getClass();
                Intrinsics.checkNotNullParameter(remoteState2, "remoteState");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendPresetAction(viewModel2, remoteState2, list2, null));
                dbRemoteActivity.updatePowerAndMode();
                return;
            case 4:
                flag = DbRemoteActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dbRemoteActivity, "this$0");
                RemoteViewModel viewModel3 = dbRemoteActivity.getViewModel();
                RemoteState remoteState3 = dbRemoteActivity.remoteState;
                ArrayList list3 = dbRemoteActivity.itemList;
                if (list3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allIrCodeModel");
                    throw null;
                }
                viewModel3.getClass();
                Intrinsics.checkNotNullParameter(remoteState3, "remoteState");
                // Passes a step of 1 here and -1 in the default branch, which covers every kind
                // other than 0 to 4.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TempStepAction(viewModel3, remoteState3, list3, 1, null));
                // updateTemperature follows the launch, not the completion of the action.
                dbRemoteActivity.updateTemperature();
                return;
            default:
                flag = DbRemoteActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dbRemoteActivity, "this$0");
                RemoteViewModel viewModel4 = dbRemoteActivity.getViewModel();
                RemoteState remoteState4 = dbRemoteActivity.remoteState;
                ArrayList list4 = dbRemoteActivity.itemList;
                if (list4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allIrCodeModel");
                    throw null;
                }
                viewModel4.getClass();
                Intrinsics.checkNotNullParameter(remoteState4, "remoteState");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TempStepAction(viewModel4, remoteState4, list4, -1, null));
                dbRemoteActivity.updateTemperature();
                return;
        }
    }
}
