/*
 * Shows an air-conditioner remote screen for one saved device. createBinding inflates the layout
 * and null-checks each required child into a DashboardBinding. initViews reads the saved AC from
 * the launching intent, starts loading its model on the view model's coroutine scope, observes the
 * view model's LiveData streams and wires the back and setting actions. The view model is created
 * lazily on first use and shared by every step. updateTemperature and updatePowerAndMode redraw
 * the gauge, temperature text, power button and cool/heat labels from the shared remoteState
 * field.
 */
package com.lanvatro.fenrivio.ui.activity;

import base.IntentExtras;
import base.NavigationHost;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import androidx.activity.OnBackPressedDispatcher;

import app.ui.binding.DashboardBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.LazyKt;
import com.bumptech.glide.d_2;
import com.lanvatro.fenrivio.R;
import com.lanvatro.fenrivio.lib.Speedometer;
import com.lanvatro.fenrivio.lib.tickseekbar.TickSeekBar;
import com.lanvatro.fenrivio.model.AcSaved;
import com.lanvatro.fenrivio.model.RemoteState;

import androidx.core.content.ContextCompat;

import control.LoadModelTask;
import app.remote.control.RemoteViewModel;

import callbacks.BackPressedCallback;

import kotlin.Lazy;

import app.ui.listeners.DbRemoteCallback;
import app.ui.listeners.ObserverCallback;
import app.ui.listeners.RemoteActionClickListener;
import app.ui.listeners.ViewModelInitializer;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Extends NavigationHost, which supplies the getBinding and getBackDispatcher calls used below
 * without being defined here.
 */
public final class DbRemoteActivity extends NavigationHost {

    /**
     * Null until initViews reads it from the intent. It stays null when the intent carries no
     * saved AC, and then the device name, model load and list/state observers are skipped.
     */
    public AcSaved acSaved;
    public ArrayList itemList;
    /**
     * Starts as a fresh RemoteState and is the only input read by updateTemperature and
     * updatePowerAndMode. Whatever replaces or changes it must do so before those methods are
     * called for the screen to show the new values.
     */
    public RemoteState remoteState = new RemoteState();
    /**
     * Built on the first getViewModel call rather than at construction. Every later call returns
     * the same instance, so all observers and the model-loading coroutine share one view model.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelInitializer(this, 1));
    public static final int DEFAULT_FLAG = 0;
    /**
     * Animation length passed to every Speedometer.animateSpeed call in this class.
     */
    public final long animDuration = 200;

    public DbRemoteActivity() {
    }

    /**
     * Returns a binding only when every required child is present; otherwise it throws before any
     * binding exists. The null checks run in a fixed order, and id is always set just before its
     * check, so the error names exactly the first missing child.
     */
    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the root is returned unattached. The
        // ConstraintLayout cast on the root at the end requires the layout root to be of that
        // type.
        View view = getLayoutInflater().inflate(R.layout.activity_db_remote, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id = R.id.bottom_container;
        // Ten of the checked children are only null-checked and are not handed to the binding:
        // bottom_container, bt_decrease, bt_increase, bt_swing, cl_header, constraintLayout,
        // tv_fan_speed, tv_temp, tv_temp_icon and tv_unit.
        if ((ConstraintLayout) d_2.i(view, R.id.bottom_container) != null) {
            id = R.id.bt_back;
            AppCompatImageView btBack = (AppCompatImageView) d_2.i(view, R.id.bt_back);
            if (btBack != null) {
                id = R.id.bt_decrease;
                if ((ConstraintLayout) d_2.i(view, R.id.bt_decrease) != null) {
                    id = R.id.bt_increase;
                    if ((ConstraintLayout) d_2.i(view, R.id.bt_increase) != null) {
                        id = R.id.bt_mode_auto;
                        TextView btModeAuto = (TextView) d_2.i(view, R.id.bt_mode_auto);
                        if (btModeAuto != null) {
                            id = R.id.bt_mode_cool;
                            TextView btModeCool = (TextView) d_2.i(view, R.id.bt_mode_cool);
                            if (btModeCool != null) {
                                id = R.id.bt_mode_dry;
                                TextView btModeDry = (TextView) d_2.i(view, R.id.bt_mode_dry);
                                if (btModeDry != null) {
                                    id = R.id.bt_mode_heat;
                                    TextView btModeHeat = (TextView) d_2.i(view, R.id.bt_mode_heat);
                                    if (btModeHeat != null) {
                                        id = R.id.bt_on_off;
                                        AppCompatImageButton btOnOff = (AppCompatImageButton) d_2.i(view, R.id.bt_on_off);
                                        if (btOnOff != null) {
                                            id = R.id.bt_setting;
                                            AppCompatImageView btSetting = (AppCompatImageView) d_2.i(view, R.id.bt_setting);
                                            if (btSetting != null) {
                                                id = R.id.bt_swing;
                                                if ((ConstraintLayout) d_2.i(view, R.id.bt_swing) != null) {
                                                    id = R.id.bv_decrease;
                                                    AppCompatImageButton bvDecrease = (AppCompatImageButton) d_2.i(view, R.id.bv_decrease);
                                                    if (bvDecrease != null) {
                                                        id = R.id.bv_increase;
                                                        AppCompatImageButton bvIncrease = (AppCompatImageButton) d_2.i(view, R.id.bv_increase);
                                                        if (bvIncrease != null) {
                                                            id = R.id.cl_header;
                                                            if ((ConstraintLayout) d_2.i(view, R.id.cl_header) != null) {
                                                                id = R.id.constraintLayout;
                                                                if ((ConstraintLayout) d_2.i(view, R.id.constraintLayout) != null) {
                                                                    id = R.id.pb_loading;
                                                                    ProgressBar pbLoading = (ProgressBar) d_2.i(view, R.id.pb_loading);
                                                                    if (pbLoading != null) {
                                                                        id = R.id.sb_fan_speed;
                                                                        TickSeekBar sbFanSpeed = (TickSeekBar) d_2.i(view, R.id.sb_fan_speed);
                                                                        if (sbFanSpeed != null) {
                                                                            id = R.id.sv_temperature;
                                                                            Speedometer svTemperature = (Speedometer) d_2.i(view, R.id.sv_temperature);
                                                                            if (svTemperature != null) {
                                                                                id = R.id.tv_fan_speed;
                                                                                if ((TextView) d_2.i(view, R.id.tv_fan_speed) != null) {
                                                                                    id = R.id.tv_remote_name;
                                                                                    TextView tvRemoteName = (TextView) d_2.i(view, R.id.tv_remote_name);
                                                                                    if (tvRemoteName != null) {
                                                                                        id = R.id.tv_swing;
                                                                                        AppCompatImageView tvSwing = (AppCompatImageView) d_2.i(view, R.id.tv_swing);
                                                                                        if (tvSwing != null) {
                                                                                            id = R.id.tv_temp;
                                                                                            if ((TextView) d_2.i(view, R.id.tv_temp) != null) {
                                                                                                id = R.id.tv_temp_icon;
                                                                                                if ((TextView) d_2.i(view, R.id.tv_temp_icon) != null) {
                                                                                                    id = R.id.tv_temperature;
                                                                                                    TextView tvTemperature = (TextView) d_2.i(view, R.id.tv_temperature);
                                                                                                    if (tvTemperature != null) {
                                                                                                        id = R.id.tv_unit;
                                                                                                        if ((TextView) d_2.i(view, R.id.tv_unit) != null) {
                                                                                                            // Sixteen arguments: the root, then the fifteen
                                                                                                            // children kept in local variables, in the same
                                                                                                            // order they were looked up.
                                                                                                            return new DashboardBinding((ConstraintLayout) view,
                                                                                                                    btBack, btModeAuto, btModeCool, btModeDry, btModeHeat,
                                                                                                                    btOnOff, btSetting, bvDecrease, bvIncrease, pbLoading,
                                                                                                                    sbFanSpeed, svTemperature, tvRemoteName, tvSwing, tvTemperature);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, with bt_back present but
        // bt_decrease absent, id is R.id.bt_decrease here, and its full resource name is appended
        // to the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets up the screen after the binding exists. Device-specific work runs only when a saved AC
     * was passed in. The back handling, the setting click and the remoteEvents observer are
     * installed in every case.
     */
    @Override
    public final void initViews() {

        // From API 33 the saved AC is read through the typed extra lookup
        if (Build.VERSION.SDK_INT >= 33) {
            this.acSaved = IntentExtras.getAcSaved(this.getIntent());
        } else {
            // Below API 33 the untyped extra lookup under key_ac_saved is used and cast. A missing
            // extra yields null, which skips the block below.
            this.acSaved = (AcSaved) this.getIntent().getParcelableExtra("key_ac_saved");
        }

        AcSaved saved = this.acSaved;

        if (saved != null) {
            Speedometer speedometer = ((DashboardBinding) this.getBinding()).speedometer;
            // The gauge starts animating toward 26 before any remote state arrives.
            // updateTemperature later animates it to remoteState's temperature.
            Speedometer.animateSpeed(speedometer, 26, this.animDuration);
            AcSaved savedAc = this.acSaved;
            // The field is read again and asserted non-null. It cannot be null here because saved,
            // read from it, was already checked.
            Intrinsics.checkNotNull(savedAc);
            String deviceName = savedAc.getNameDevice();
            ((DashboardBinding) this.getBinding()).valueText.setText(deviceName);
            RemoteViewModel viewModel = this.getViewModel();
            AcSaved savedModel = this.acSaved;
            Intrinsics.checkNotNull(savedModel);
            String modelAc = savedModel.getModel();
            // Launched on the view model's scope, so the load is cancelled when the view model is
            // cleared, not when this activity is recreated. CoroutineStart.DEFAULT schedules it to
            // run at once, before the observers below are registered.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadModelTask(viewModel, modelAc, null));

            // LiveData keeps its latest value and hands it to a newly active observer. Results
            // posted by the load before these observe calls therefore still reach the callbacks.
            // Observing with this activity as owner limits delivery to when it is at least started
            // and drops the observers when it is destroyed.
            LiveData listEvents = this.getViewModel().listEvents;
            DbRemoteCallback listCallback = new DbRemoteCallback(this, 1);
            listEvents.observe(this, new ObserverCallback(listCallback, 0));

            LiveData stateEvents = this.getViewModel().stateEvents;
            DbRemoteCallback stateCallback = new DbRemoteCallback(this, 2);
            stateEvents.observe(this, new ObserverCallback(stateCallback, 0));
        }

        // The on-screen back control and the system back gesture get separate handlers: a click
        // listener here and a dispatcher callback below.
        AppCompatImageView backButton = ((DashboardBinding) this.getBinding()).icon;

        RemoteActionClickListener backClickListener = new RemoteActionClickListener(this, 0);
        backButton.setOnClickListener(backClickListener);
        // addCallback without a lifecycle owner keeps the callback registered until it is removed
        // explicitly.
        OnBackPressedDispatcher dispatcher = getBackDispatcher();
        BackPressedCallback backPressHandler = new BackPressedCallback(this, 1);
        dispatcher.addCallback(backPressHandler);
        AppCompatImageView icon = ((DashboardBinding) this.getBinding()).coverImage;

        RemoteActionClickListener settingClickListener = new RemoteActionClickListener(this, 1);
        icon.setOnClickListener(settingClickListener);
        // Observed even when no saved AC was passed, so remote events still reach this screen in
        // that case.
        LiveData remoteEvents = this.getViewModel().remoteEvents;
        DbRemoteCallback remoteCallback = new DbRemoteCallback(this, 0);
        remoteEvents.observe(this, new ObserverCallback(remoteCallback, 0));
    }

    /**
     * The first call triggers creation through viewModelLazy; later calls return the cached
     * instance.
     */
    public final RemoteViewModel getViewModel() {
        return (RemoteViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Reads remoteState's temperature twice: once to animate the gauge to it, and once to show it
     * as decimal text. For example, a temp of 24 animates the gauge to 24 and sets infoText to
     * "24".
     */
    public final void updateTemperature() {
        int temp = this.remoteState.getTemp();
        Speedometer speedometer = ((DashboardBinding) this.getBinding()).speedometer;
        Speedometer.animateSpeed(speedometer, temp, this.animDuration);
        String tempText = String.valueOf(this.remoteState.getTemp());
        ((DashboardBinding) this.getBinding()).infoText.setText(tempText);
    }

    /**
     * Shows the power state on prevButton and the selected mode on the two mode labels, all from
     * remoteState. Only the button and these two labels are changed; the other mode labels in the
     * binding are left as they are.
     */
    public final void updatePowerAndMode() {

        DashboardBinding binding = (DashboardBinding) this.getBinding();
        // areEqual compares null-safely. Only the exact string "remote_on" shows the off icon with
        // its border; any other value, including null, shows the on/off icon with the circle
        // border.
        if (Intrinsics.areEqual(this.remoteState.getState(), "remote_on")) {
            binding.prevButton.setImageResource(R.drawable.icon_off_button);
            binding.prevButton.setBackground(ContextCompat.getDrawable(this, R.drawable.border_button_off));
        } else {
            binding.prevButton.setImageResource(R.drawable.icon_onoff_button);
            binding.prevButton.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_circle_border));

        }

        // Only the exact mode "cool" takes this branch. It colors artistText blue with the cooling
        // icon on top and sets durationText to the unselected color and icon.
        if (Intrinsics.areEqual(this.remoteState.getMode(), "cool")) {
            int colorBlue = ContextCompat.getColor(this, R.color.blue);
            Drawable iconCool = ContextCompat.getDrawable(this, R.drawable.icon_cooling);
            TextView coolText = binding.artistText;
            coolText.setTextColor(colorBlue);
            coolText.setCompoundDrawablesWithIntrinsicBounds(null, iconCool, null, null);
            int colorUnselected = ContextCompat.getColor(this, R.color.unselected);
            Drawable iconUnselected = ContextCompat.getDrawable(this, R.drawable.icon_unselect_heat);
            TextView heatText = binding.durationText;
            heatText.setTextColor(colorUnselected);
            heatText.setCompoundDrawablesWithIntrinsicBounds(null, iconUnselected, null, null);
        } else {
            // Every mode other than "cool", including null, lands here. It colors durationText
            // orange with the heat icon on top and sets artistText to the unselected color and
            // cooling icon.
            int colorOrange = ContextCompat.getColor(this, R.color.orange);
            Drawable iconHeat = ContextCompat.getDrawable(this, R.drawable.icon_heat);
            TextView heatText = binding.durationText;
            heatText.setTextColor(colorOrange);
            heatText.setCompoundDrawablesWithIntrinsicBounds(null, iconHeat, null, null);
            int colorUnselected = ContextCompat.getColor(this, R.color.unselected);
            Drawable iconUnselected = ContextCompat.getDrawable(this, R.drawable.icon_unselect_cool);
            TextView coolText = binding.artistText;
            coolText.setTextColor(colorUnselected);
            coolText.setCompoundDrawablesWithIntrinsicBounds(null, iconUnselected, null, null);
        }
    }

}
