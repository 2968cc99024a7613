/*
 * Drives a remote-control screen from a saved remote passed in the intent. initViews reads the
 * AcSaved, picks the first asset folder under remotes/ac/ whose name occurs in the saved model,
 * derives modeIndex from the model's last digit and asks the RemoteViewModel for the matching
 * JSONObject. sendCommand and sendCommandAndRefresh look a key up in that JSON through the view
 * model and pass any non-empty result to sendRawPattern. remoteState holds the power, temperature
 * and mode that togglePower, updateTemperatureView and updateModeButtons read to restyle the
 * views. remoteJson stays null until initViews has found an AcSaved, and until then both send
 * methods do nothing.
 */
package com.lanvatro.fenrivio.ui.activity;

import base.IntentExtras;
import base.NavigationHost;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.DashboardLandscapeBinding;
import app.ui.listeners.ViewModelInitializer;
import app.ui.listeners.FanSpeedSeekListener;
import app.ui.listeners.RemoteControlClickListener2;
import app.remote.control.RemoteViewModel;

import constants.ModeConstants;

import androidx.core.content.ContextCompat;

import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;
import com.lanvatro.fenrivio.R;
import com.lanvatro.fenrivio.lib.Speedometer;
import com.lanvatro.fenrivio.lib.tickseekbar.TickSeekBar;
import com.lanvatro.fenrivio.model.AcSaved;
import com.lanvatro.fenrivio.model.RemoteState;

import callbacks.BackPressedCallback;

import kotlin.Lazy;

import androidx.viewbinding.ViewBinding;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONObject;

public final class JsonRemoteActivity extends NavigationHost {

    public static final int defaultIndex = 0;
    /**
     * Created on the first getViewModel call from a ViewModelInitializer given this activity and
     * 2; every later call returns that same RemoteViewModel.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer(this, 2));
    /**
     * Mutable state shared by the power, temperature and mode methods; togglePower writes power
     * and temperature, and the view-update methods only read it.
     */
    public final RemoteState remoteState = new RemoteState();
    /**
     * Read from the intent in initViews; null means no remote was passed, and the remote-specific
     * setup there is skipped.
     */
    public AcSaved acSaved;
    /**
     * Animation length given to every Speedometer.animateSpeed call in this class.
     */
    public final long animDuration = 200L;
    /**
     * Last digit of the saved model minus one, so it ranges from -1 to 8. See initViews.
     */
    public int modeIndex;

    /**
     * Name of the matched asset folder, handed with modeIndex to loadBrandRemote. When no folder
     * name matches it becomes the text "null", because String.valueOf turns a null reference into
     * that word.
     */
    public String remoteModel = "";
    /**
     * Result of the last readCommand call, stored even when it is empty.
     */
    public String lastResponse = "";

    /**
     * Remote definition returned by loadBrandRemote; it is assigned only in initViews, and both
     * send methods return at once while it is null.
     */
    public JSONObject remoteJson;

    /**
     * Switches remoteState between "remote_off" and "remote_on" and restyles prevButton to match.
     * Any state other than exactly "remote_off", null included, takes the off branch, because
     * Intrinsics.areEqual compares nulls without throwing. No command is sent from here.
     */
    public final void togglePower() {
        DashboardLandscapeBinding binding = (DashboardLandscapeBinding) getBinding();
        RemoteState remoteState = JsonRemoteActivity.this.remoteState;
        if (Intrinsics.areEqual(remoteState.getState(), "remote_off")) {
            // Powering on always resets the set point to 26 before redrawing, so
            // updateTemperatureView animates the dial to 26 and shows "26".
            remoteState.setTemp(26);
            updateTemperatureView();
            binding.prevButton.setImageResource(R.drawable.icon_off_button);
            binding.prevButton.setBackground(ContextCompat.getDrawable(JsonRemoteActivity.this, R.drawable.border_button_off));
            remoteState.setState("remote_on");
        } else {
            binding.prevButton.setImageResource(R.drawable.icon_onoff_button);
            binding.prevButton.setBackground(ContextCompat.getDrawable(JsonRemoteActivity.this, R.drawable.icon_circle_border));
            remoteState.setState("remote_off");
        }
    }

    /**
     * Animates the speedometer to remoteState's temperature over animDuration and writes the same
     * number as plain text into infoText; for example, a temperature of 24 shows "24".
     */
    public final void updateTemperatureView() {
        DashboardLandscapeBinding view = (DashboardLandscapeBinding) getBinding();
        RemoteState state = JsonRemoteActivity.this.remoteState;
        Speedometer speedometer = view.speedometer;
        Speedometer.animateSpeed(speedometer, state.getTemp(), animDuration);
        String tempText = String.valueOf(state.getTemp());
        view.infoText.setText(tempText);
    }


    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; the root is cast to ConstraintLayout further down and becomes
        // the binding root.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_json_remote, null, false);
        // Each lookup first stores its id in i, so when a view is missing the nested checks fall
        // through with i still naming that view, and the exception at the end reports it. Views
        // that are only tested for null, such as bottom_container or tv_unit, are required but are
        // not kept in the binding.
        int i = R.id.bottom_container;
        if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, i)) != null) {
            i = R.id.bt_back;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, i);
            if (appCompatImageView != null) {
                i = R.id.bt_decrease;
                if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                    i = R.id.bt_increase;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                        i = R.id.bt_mode_auto;
                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                        if (textView != null) {
                            i = R.id.bt_mode_cool;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                            if (textView2 != null) {
                                i = R.id.bt_mode_dry;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                if (textView3 != null) {
                                    i = R.id.bt_mode_heat;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                    if (textView4 != null) {
                                        i = R.id.bt_on_off;
                                        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(viewInflate, i);
                                        if (appCompatImageButton != null) {
                                            i = R.id.bt_setting;
                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, i);
                                            if (appCompatImageView2 != null) {
                                                i = R.id.bt_swing;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, i);
                                                if (constraintLayout != null) {
                                                    i = R.id.bv_decrease;
                                                    AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewBindings.findChildViewById(viewInflate, i);
                                                    if (appCompatImageButton2 != null) {
                                                        i = R.id.bv_increase;
                                                        AppCompatImageButton appCompatImageButton3 = (AppCompatImageButton) ViewBindings.findChildViewById(viewInflate, i);
                                                        if (appCompatImageButton3 != null) {
                                                            i = R.id.cl_header;
                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                                                                i = R.id.constraintLayout;
                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                                                                    i = R.id.iv_swing_label;
                                                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, i);
                                                                    if (appCompatImageView3 != null) {
                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) viewInflate;
                                                                        i = R.id.pb_loading;
                                                                        if (((ProgressBar) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                                                                            i = R.id.sb_fan_speed;
                                                                            TickSeekBar tickSeekBar = (TickSeekBar) ViewBindings.findChildViewById(viewInflate, i);
                                                                            if (tickSeekBar != null) {
                                                                                i = R.id.sv_temperature;
                                                                                Speedometer speedometer = (Speedometer) ViewBindings.findChildViewById(viewInflate, i);
                                                                                if (speedometer != null) {
                                                                                    i = R.id.tv_fan_speed;
                                                                                    if (((TextView) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                                                                                        i = R.id.tv_remote_name;
                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                                                                        if (textView5 != null) {
                                                                                            i = R.id.tv_temp;
                                                                                            if (((TextView) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                                                                                                i = R.id.tv_temp_icon;
                                                                                                if (((TextView) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                                                                                                    i = R.id.tv_temperature;
                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                                                                                    if (textView6 != null) {
                                                                                                        i = R.id.tv_unit;
                                                                                                        if (((TextView) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                                                                                                            // Reached only when all 25 ids were found; the root
                                                                                                            // and the 15 kept views are passed in lookup order.
                                                                                                            return new DashboardLandscapeBinding(constraintLayout2, appCompatImageView, textView, textView2, textView3, textView4, appCompatImageButton, appCompatImageView2, constraintLayout, appCompatImageButton2, appCompatImageButton3, appCompatImageView3, tickSeekBar, speedometer, textView5, textView6);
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
        // getResourceName returns the package:id/name form, so a missing sb_fan_speed gives a
        // message ending in id/sb_fan_speed.
        String strValueOf = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strValueOf));
    }

    @Override
    public final void initViews() {
                // From API 33 IntentExtras.getAcSaved reads the extra, and older releases use
                // getParcelableExtra with the key "key_ac_saved"; a missing extra leaves acSaved
                // null.
                acSaved = (AcSaved) (Build.VERSION.SDK_INT >= 33 ? IntentExtras.getAcSaved(getIntent()) : getIntent().getParcelableExtra("key_ac_saved"));

                // Without a saved remote, listeners 0 to 7 and the seek listener are never
                // attached and remoteJson stays null. Only the handlers registered after this
                // block are set up.
                if (acSaved != null) {
                    DashboardLandscapeBinding view = (DashboardLandscapeBinding) getBinding();

                    Speedometer speedometer = view.speedometer;
                    // The dial starts at 26, the same value togglePower sets on power-on;
                    // remoteState's temperature is not changed here.
                    Speedometer.animateSpeed(speedometer, 26, animDuration);

                    AcSaved saved = acSaved;
                    Intrinsics.checkNotNull(saved);
                    String nameDevice = saved.getNameDevice();
                    view.valueText.setText(nameDevice);

                    RemoteViewModel viewModel = getViewModel();
                    AcSaved acs = acSaved;
                    Intrinsics.checkNotNull(acs);
                    String model = acs.getModel();
                    String[] folders;
                    try {
                        // Lists the entries directly under the assets path remotes/ac/; these
                        // names are the candidates matched against the model.
                        folders = viewModel.irRepository.context.getAssets().list("remotes/ac/");
                    } catch (IOException e) {
                        // rethrow has a RuntimeException return type only so that this line can be
                        // a throw statement. That tells the compiler the branch ends and folders
                        // is assigned afterwards, while the IOException itself propagates
                        // unchanged.
                        throw rethrow(e);
                    }
                    // first remote folder that matches the saved model
                    String folder = null;
                    if (folders != null) {
                        for (String name : folders) {
                            Intrinsics.checkNotNull(name);
                            // Case-insensitive substring test of the folder name inside the model;
                            // for example, folder "abc" matches model "ABC_3". The first hit in
                            // list order wins, so a shorter name listed earlier wins over a longer
                            // one that contains it.
                            if (StringsKt.contains(model, name, true)) {
                                folder = name;
                                break;
                            }
                        }
                    }
                    remoteModel = String.valueOf(folder);

                    // the model's last character is the mode number; anything but a digit counts as 0
                    String modelName = acSaved == null ? null : acSaved.getModel();
                    int modeNumber = 0;
                    if (modelName != null && modelName.length() != 0) {
                        // For example, model "ABC_3" ends in '3', so modeNumber is 3 and modeIndex
                        // is 2. A model ending in a letter gives a digit of -1, so modeNumber
                        // stays 0 and modeIndex is -1.
                        int digit = Character.digit(modelName.charAt(modelName.length() - 1), 10);
                        if (digit >= 0) {
                            modeNumber = digit;
                        }
                    }
                    modeIndex = modeNumber - 1;

                    // The folder name and the mode index both come from the same saved model
                    // string, and together they select the JSON.
                    remoteJson = getViewModel().loadBrandRemote(remoteModel, modeIndex);

                    DashboardLandscapeBinding remoteControlView = (DashboardLandscapeBinding) JsonRemoteActivity.this.getBinding();
                    // One listener class is reused here with this activity and a distinct index
                    // for each view, 0 to 7; the fan-speed seek bar gets FanSpeedSeekListener with
                    // index 1.
                    remoteControlView.prevButton.setOnClickListener(new RemoteControlClickListener2(JsonRemoteActivity.this, 0));
                    remoteControlView.controlsLayout.setOnClickListener(new RemoteControlClickListener2(JsonRemoteActivity.this, 1));
                    RemoteControlClickListener2 listener = new RemoteControlClickListener2(JsonRemoteActivity.this, 2);
                    remoteControlView.artistText.setOnClickListener(listener);
                    listener = new RemoteControlClickListener2(JsonRemoteActivity.this, 3);
                    remoteControlView.durationText.setOnClickListener(listener);
                    listener = new RemoteControlClickListener2(JsonRemoteActivity.this, 4);
                    remoteControlView.timeText.setOnClickListener(listener);
                    listener = new RemoteControlClickListener2(JsonRemoteActivity.this, 5);
                    remoteControlView.titleText.setOnClickListener(listener);
                    listener = new RemoteControlClickListener2(JsonRemoteActivity.this, 6);
                    remoteControlView.playButton.setOnClickListener(listener);
                    listener = new RemoteControlClickListener2(JsonRemoteActivity.this, 7);
                    remoteControlView.nextButton.setOnClickListener(listener);

                    FanSpeedSeekListener seekListener = new FanSpeedSeekListener(JsonRemoteActivity.this, 1);
                    remoteControlView.seekBar.setOnSeekChangeListener(seekListener);
                }

        // Registered whether or not an AcSaved was found, so the icon and coverImage handlers
        // (indices 8 and 9) and the back callback (built with this activity and 2) exist even
        // without a remote.
        DashboardLandscapeBinding remoteControlView = (DashboardLandscapeBinding) this.getBinding();
        remoteControlView.icon.setOnClickListener(
                new RemoteControlClickListener2(this, 8)
        );

        getBackDispatcher().addCallback(new BackPressedCallback(this, 2));

        remoteControlView.coverImage.setOnClickListener(
                new RemoteControlClickListener2(this, 9)
        );
    }

    /**
     * Returns the lazily created RemoteViewModel; the first call runs the initializer, and later
     * calls return the same instance.
     */
    public final RemoteViewModel getViewModel() {
        return (RemoteViewModel) viewModel.getValue();
    }



    /**
     * Looks key up in remoteJson via readCommand; if the result is non-empty, passes it with the
     * JSON to sendRawPattern and prints it. An empty result does nothing visible. Any Exception,
     * including a NullPointerException from length() should readCommand return null, shows the
     * not-supported toast and prints the stack trace.
     */
    public final void sendCommand(String key) {
        if (remoteJson != null) {
            try {
                RemoteViewModel arciViewModel = getViewModel();
                JSONObject json = remoteJson;
                Intrinsics.checkNotNull(json);
                String r = arciViewModel.readCommand(key, json);

                // Stored before the length check, so lastResponse is overwritten even by an empty
                // result.
                lastResponse = r;
                if (r.length() > 0) {
                    RemoteViewModel arciViewModel2 = getViewModel();
                    String response = lastResponse;
                    JSONObject json2 = remoteJson;
                    Intrinsics.checkNotNull(json2);
                    arciViewModel2.sendRawPattern(response, json2);
                    String an = lastResponse;
                    System.out.println(an);
                }
            } catch (Exception e) {
                // The toast is guarded so that a failure while showing it still lets the original
                // stack trace be printed below.
                try {
                    Toast.makeText(
                            this,
                            getString(R.string.text_this_mode_is_not_supported),
                            Toast.LENGTH_SHORT
                    ).show();
                } catch (Throwable toastError) {
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * Same lookup and send as sendCommand, but a successful send is followed by updateModeButtons,
     * and an empty result also shows the not-supported toast. The buttons reflect remoteState's
     * mode at the time of the call; this method never changes the mode.
     */
    public final void sendCommandAndRefresh(String key) {
        if (remoteJson != null) {
            try {
                RemoteViewModel arciViewModel = getViewModel();
                JSONObject json = remoteJson;
                Intrinsics.checkNotNull(json);
                String r = arciViewModel.readCommand(key, json);

                lastResponse = r;
                if (r.length() > 0) {
                    RemoteViewModel arciViewModel2 = getViewModel();
                    String response = lastResponse;
                    JSONObject json2 = remoteJson;
                    Intrinsics.checkNotNull(json2);
                    arciViewModel2.sendRawPattern(response, json2);
                    String an = lastResponse;
                    System.out.println(an);
                    updateModeButtons();
                } else {
                    // This toast is not separately guarded; if it throws, the catch below tries
                    // the same toast once more.
                    Toast.makeText(
                            this,
                            getString(R.string.text_this_mode_is_not_supported),
                            Toast.LENGTH_SHORT
                    ).show();
                }
            } catch (Exception e) {
                try {
                    Toast.makeText(
                            this,
                            getString(R.string.text_this_mode_is_not_supported),
                            Toast.LENGTH_SHORT
                    ).show();
                } catch (Throwable toastError) {
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * Restyles the four mode views from remoteState's mode. The view matching "cool", "heat",
     * "dry" or "auto" gets its accent colour (orange for heat, blue otherwise) and its selected
     * icon, and the others get the unselected colour and icon. The mode can equal at most one of
     * these strings, so at most one view is highlighted; null or any other mode leaves all four
     * unselected.
     */
    public final void updateModeButtons() {
        DashboardLandscapeBinding binding = (DashboardLandscapeBinding) this.getBinding();

        // The views are restyled once per element of brandNames, with the same outcome each time;
        // if the list is empty, nothing is restyled.
        Iterator iterator = ModeConstants.brandNames.iterator();

        while (iterator.hasNext()) {
            String brand = (String) (iterator.next());
            TextView modeView;
            int colorRes;
            Drawable icon;
            if (Intrinsics.areEqual(remoteState.getMode(), "cool")) {
                modeView = binding.artistText;
                colorRes = R.color.blue;
                icon = ContextCompat.getDrawable(this, R.drawable.icon_cooling);
                modeView.setTextColor(ContextCompat.getColor(this, colorRes));
                // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom, so
                // the icon sits above the label at its own size.
                modeView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            } else {
                modeView = binding.artistText;
                colorRes = R.color.unselected;
                icon = ContextCompat.getDrawable(this, R.drawable.icon_unselect_cool);
                modeView.setTextColor(ContextCompat.getColor(this, colorRes));
                modeView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            }

            if (Intrinsics.areEqual(remoteState.getMode(), "heat")) {
                modeView = binding.durationText;
                colorRes = R.color.orange;
                icon = ContextCompat.getDrawable(this, R.drawable.icon_heat);
                modeView.setTextColor(ContextCompat.getColor(this, colorRes));
                modeView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            } else {
                modeView = binding.durationText;
                colorRes = R.color.unselected;
                icon = ContextCompat.getDrawable(this, R.drawable.icon_unselect_heat);
                modeView.setTextColor(ContextCompat.getColor(this, colorRes));
                modeView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            }

            if (Intrinsics.areEqual(remoteState.getMode(), "dry")) {
                modeView = binding.timeText;
                colorRes = R.color.blue;
                icon = ContextCompat.getDrawable(this, R.drawable.icon_dry);
                modeView.setTextColor(ContextCompat.getColor(this, colorRes));
                modeView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            } else {
                modeView = binding.timeText;
                colorRes = R.color.unselected;
                icon = ContextCompat.getDrawable(this, R.drawable.icon_unselect_dry);
                modeView.setTextColor(ContextCompat.getColor(this, colorRes));
                modeView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            }

            if (Intrinsics.areEqual(remoteState.getMode(), "auto")) {
                modeView = binding.titleText;
                colorRes = R.color.blue;
                icon = ContextCompat.getDrawable(this, R.drawable.icon_auto);
                modeView.setTextColor(ContextCompat.getColor(this, colorRes));
                modeView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            } else {
                modeView = binding.titleText;
                colorRes = R.color.unselected;
                icon = ContextCompat.getDrawable(this, R.drawable.icon_auto_unselect);
                modeView.setTextColor(ContextCompat.getColor(this, colorRes));
                modeView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            }
        }

    }

    // lets a checked exception pass through unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check is made and the original throwable leaves
        // unchanged; the method never returns normally.
        throw (T) thrown;
    }

}
