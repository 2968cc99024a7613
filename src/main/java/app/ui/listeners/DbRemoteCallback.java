/*
 * Handles one kind of result for a DbRemoteActivity as a one-argument Kotlin function, and kind
 * chooses which. Kind 0 sends a received remote's pattern through the activity's view model. Kind
 * 1 stores the IR code list and attaches the dashboard's click and seek listeners. Any other kind
 * stores a RemoteState and refreshes the power and mode display. The listeners attached here later
 * read the activity's itemList and remoteState, which this callback fills in, and every path
 * returns Unit.
 */
package app.ui.listeners;

import app.remote.control.IrCodeResult;
import app.remote.control.RemoteResult;
import app.remote.control.RemoteViewModel;
import app.ui.binding.DashboardBinding;

import kotlin.jvm.internal.Intrinsics;

import com.lanvatro.fenrivio.model.Remote;
import com.lanvatro.fenrivio.model.RemoteState;
import com.lanvatro.fenrivio.ui.activity.DbRemoteActivity;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DbRemoteCallback extends Lambda implements Function1 {
    public final int kind;
    public final DbRemoteActivity activity;

    public DbRemoteCallback(DbRemoteActivity dbRemoteActivity, int i) {
        // Lambda(1) declares arity one, matching the single argument invoke takes.
        super(1);
        this.kind = i;
        this.activity = dbRemoteActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        DbRemoteActivity dbRemoteActivity = this.activity;
        int flag;
        DashboardBinding dashboardBinding;
        switch (this.kind) {
            case 0:
                RemoteResult remoteResult = (RemoteResult) obj;
                // A null result, or one without a remote, sends nothing.
                if (remoteResult != null) {
                    Remote remote = remoteResult.remote;
                    if (remote != null) {
                        flag = DbRemoteActivity.DEFAULT_FLAG;
                        RemoteViewModel viewModel = dbRemoteActivity.getViewModel();
                        // The frequency is held as text: "38000" parses to 38000, while a
                        // non-numeric value such as "38k" throws NumberFormatException before
                        // anything is sent.
                        int frequency = Integer.parseInt(remote.getFrequency());
                        viewModel.sendPattern(remote.getPattern(), frequency);
                        System.out.println(remote);
                    }
                }
                break;
            case 1:
                IrCodeResult irCodeResult = (IrCodeResult) obj;
                ArrayList list = irCodeResult.irCodes;
                if (list != null) {
                    // Stored before the listeners are attached, since their handlers read
                    // itemList.
                    dbRemoteActivity.itemList = list;
                    ((DashboardBinding) dbRemoteActivity.getBinding()).loadingBar.setVisibility(irCodeResult.isLoading ? 0 : 4);
                    // Checked like a Kotlin lateinit property: a null itemList throws
                    // UninitializedPropertyAccessException naming allIrCodeModel.
                    Collection allIrCodeModel = dbRemoteActivity.itemList;
                    String str = "allIrCodeModel";
                    if (allIrCodeModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                    // An empty list attaches none of these listeners.
                    if (!allIrCodeModel.isEmpty()) {
                        dashboardBinding = (DashboardBinding) dbRemoteActivity.getBinding();
                        // The two-argument constructor yields kind 0, the power toggle; the
                        // timeText, titleText and logoImage listeners below use kinds 1 to 3,
                        // which only show a not-supported toast.
                        dashboardBinding.prevButton.setOnClickListener(new RemoteControlClickListener(dbRemoteActivity, dashboardBinding));
                        // Kinds 2 and 3 set cool and heat mode.
                        dashboardBinding.artistText.setOnClickListener(new RemoteActionClickListener(dbRemoteActivity, 2));
                        dashboardBinding.durationText.setOnClickListener(new RemoteActionClickListener(dbRemoteActivity, 3));
                        dashboardBinding.timeText.setOnClickListener(new RemoteControlClickListener(dashboardBinding, dbRemoteActivity, 1));
                        dashboardBinding.titleText.setOnClickListener(new RemoteControlClickListener(dashboardBinding, dbRemoteActivity, 2));
                        dashboardBinding.logoImage.setOnClickListener(new RemoteControlClickListener(dashboardBinding, dbRemoteActivity, 3));
                        dashboardBinding.seekBar.setOnSeekChangeListener(new FanSpeedSeekListener(dbRemoteActivity, 0));
                        // Kind 4 steps the temperature by +1, and kind 5, through the default
                        // branch, steps it by -1.
                        dashboardBinding.nextButton.setOnClickListener(new RemoteActionClickListener(dbRemoteActivity, 4));
                        dashboardBinding.playButton.setOnClickListener(new RemoteActionClickListener(dbRemoteActivity, 5));
                    }
                }
                break;
            default:
                RemoteState remoteState = (RemoteState) obj;
                if (remoteState != null) {
                    // Stored before updatePowerAndMode so the refresh reads the new state.
                    dbRemoteActivity.remoteState = remoteState;
                    dbRemoteActivity.updatePowerAndMode();
                }
                break;
        }
        return unit;
    }
}
