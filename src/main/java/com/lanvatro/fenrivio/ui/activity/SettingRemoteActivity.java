/*
 * Sets up a screen for naming and placing a saved AC remote. initViews reads the saved remote,
 * brand, calling activity and original name from the intent extras, and fills the name field with
 * the brand minus any trailing " On" or " Off". It then shows a three-column grid of positions
 * from RemoteData.positions, loads a native ad and wires the back, clear, save and delete buttons.
 * Grid taps come back through onPositionClick, which stores the chosen key in defaultPosition. The
 * delete button is shown only when a saved remote arrives in the extras.
 */
package com.lanvatro.fenrivio.ui.activity;

import base.NavigationHost;
import base.ParcelableCompat;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DialogClickListener;
import app.ui.adapter.PositionAdapter;

import app.ui.binding.ActivitySettingRemoteBinding;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.SettingRemoteClickListener;
import app.ui.listeners.SettingRemoteTextWatcher;
import app.ui.listeners.ViewModelInitializer;

import kotlin.LazyKt;
import com.bumptech.glide.d_2;
import com.lanvatro.fenrivio.R;
import com.lanvatro.fenrivio.model.AcSaved;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import data.RemoteData;

import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;

import listener.OnPositionClickListener;

import kotlin.text.StringsKt;

import java.util.ArrayList;

import ads.NativeAdLoader;

import adlistener.AdLoadListener;

public final class SettingRemoteActivity extends NavigationHost implements OnPositionClickListener {

    public static final int NO_RESULT = 0;
    public static final int STATIC_INIT = 0;
    public final Lazy viewModel;
    /**
     * Read once in initViews: false, the default, makes the clear button visible and true makes it
     * invisible.
     */
    public boolean hideClearButton;
    /**
     * Non-null only when the extras carry a key_ac_saved parcel; initViews decides the delete
     * button's visibility from this alone.
     */
    public AcSaved savedAc;
    public PositionAdapter positionAdapter;
    public String activityName;
    public String brand;
    public String originalName;
    public String defaultPosition;
    public String createAt;
    public final ArrayList positionList;

    public SettingRemoteActivity() {
        this.viewModel = LazyKt.lazy(new ViewModelInitializer(this, 8));
        // These start non-null, so they stay usable when the intent has no extras and initViews
        // skips reading them. defaultPosition holds "default" until a grid tap replaces it.
        this.brand = "";
        this.originalName = "";
        this.defaultPosition = "default";
        this.createAt = "";
        // The field is assigned the list object that RemoteData.positions refers to at
        // construction, and the grid adapter is given that same list.
        this.positionList = RemoteData.positions;
    }

    @Override
    public final ViewBinding createBinding() {
        var inflate = this.getLayoutInflater().inflate(R.layout.activity_setting_remote, null, false);

        // i is set to each id just before that id is checked, so the exception at the end names
        // the first missing view.
        int i = R.id.bt_back;
        var backButton = (AppCompatImageView) d_2.i(inflate, R.id.bt_back);
        if (backButton != null) {
            i = R.id.bt_clear_text;
            var clearTextButton = (AppCompatImageButton) d_2.i(inflate, R.id.bt_clear_text);
            if (clearTextButton != null) {
                i = R.id.bt_delete;
                var deleteButton = (AppCompatImageView) d_2.i(inflate, R.id.bt_delete);
                if (deleteButton != null) {
                    i = R.id.bt_save;
                    TextView saveButton = (TextView) d_2.i(inflate, R.id.bt_save);
                    if (saveButton != null) {
                        i = R.id.cl_header;
                        // Several views from here on are only checked for presence and not stored
                        // in the binding; removing one from the layout still makes binding fail.
                        if ((ConstraintLayout) d_2.i(inflate, R.id.cl_header) != null) {
                            i = R.id.cl_pick_position;
                            if ((ConstraintLayout) d_2.i(inflate, R.id.cl_pick_position) != null) {
                                i = R.id.container_et_remote_name;
                                if ((TextInputLayout) d_2.i(inflate, R.id.container_et_remote_name) != null) {
                                    i = R.id.et_remote_name;
                                    var remoteNameEditText = (TextInputEditText) d_2.i(inflate, R.id.et_remote_name);
                                    if (remoteNameEditText != null) {
                                        i = R.id.fl_ads;
                                        var adsContainer = (FrameLayout) d_2.i(inflate, R.id.fl_ads);
                                        if (adsContainer != null) {
                                            i = R.id.rl_et_remote_name;
                                            if ((ConstraintLayout) d_2.i(inflate, R.id.rl_et_remote_name) != null) {
                                                i = R.id.rv_remote_position;
                                                var remotePositionRecyclerView = (RecyclerView) d_2.i(inflate, R.id.rv_remote_position);
                                                if (remotePositionRecyclerView != null) {
                                                    i = R.id.tv_remote_position;
                                                    if ((TextView) d_2.i(inflate, R.id.tv_remote_position) != null) {
                                                        i = R.id.tv_title;
                                                        if ((TextView) d_2.i(inflate, R.id.tv_title) != null) {
                                                            return new ActivitySettingRemoteBinding((ConstraintLayout) inflate, backButton, clearTextButton, deleteButton, saveButton, remoteNameEditText, adsContainer, remotePositionRecyclerView);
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

        // The name comes in package:type/entry form, for example
        // com.lanvatro.fenrivio:id/tv_title.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        Bundle arguments = this.getIntent().getExtras();
        // With no extras, the constructor values stay, savedAc stays null and this method never
        // changes the delete button's visibility.
        if (arguments != null) {
            // On API 33 and higher the lookup goes through ParcelableCompat; older versions use
            // the untyped getParcelable with key key_ac_saved and cast the result.
            this.savedAc = (AcSaved) (Build.VERSION.SDK_INT >= 33 ? ParcelableCompat.getAcSaved(arguments) : arguments.getParcelable("key_ac_saved"));
            // String.valueOf turns a missing key's null into the four-letter text "null", so these
            // three fields are never null after this block.
            this.brand = String.valueOf(arguments.getString("key_brand"));
            this.activityName = String.valueOf(arguments.getString("key_activity"));
            this.originalName = String.valueOf(arguments.getString("key_original_ac_name"));
            ActivitySettingRemoteBinding binding = (ActivitySettingRemoteBinding) this.getBinding();
            String brandName = brand;
            String processedBrand = stripStateSuffix(brandName);
            // The name field is filled from the brand, not from the original name, with its state
            // suffix removed: "Hall Off" becomes "Hall".
            binding.remoteNameInput.setText(processedBrand);
            String originalAcName = originalName;
            // The original name is kept stripped by the same rule as the brand.
            originalName = stripStateSuffix(originalAcName);
            ActivitySettingRemoteBinding binding2 = (ActivitySettingRemoteBinding) this.getBinding();
            // Delete shows only for an existing saved remote; otherwise it is invisible but still
            // keeps its space in the layout.
            int visibility = (savedAc == null) ? View.INVISIBLE : View.VISIBLE;
            binding2.deleteButton.setVisibility(visibility);
        }
        // The last argument is this activity, which implements OnPositionClickListener and so
        // receives grid taps in onPositionClick.
        this.positionAdapter = new PositionAdapter(this, positionList, this);
        ActivitySettingRemoteBinding binding = (ActivitySettingRemoteBinding) this.getBinding();
        RecyclerView positionRecyclerView = binding.positionRecycler;
        positionRecyclerView.setAdapter(this.positionAdapter);
        // Three columns: seven positions, for example, would fill rows of 3, 3 and 1.
        positionRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        NativeAdLoader nativeAdsHelper = new NativeAdLoader();
        FrameLayout adsContainer = ((ActivitySettingRemoteBinding) this.getBinding()).adsContainer;
        nativeAdsHelper.load(this, adsContainer, new AdLoadListener());
        ActivitySettingRemoteBinding binding1 = (ActivitySettingRemoteBinding) this.getBinding();
        SettingRemoteClickListener backNavigationListener = new SettingRemoteClickListener(this, 0);
        binding1.backButton.setOnClickListener(backNavigationListener);
        // The watcher receives both the activity and the binding.
        SettingRemoteTextWatcher textWatcher = new SettingRemoteTextWatcher(this, binding1);
        binding1.remoteNameInput.addTextChangedListener(textWatcher);
        ActionClickListener clearTextClickListener = new ActionClickListener(3, binding1);
        binding1.clearTextButton.setOnClickListener(clearTextClickListener);
        // With the default false, the button starts visible (View.VISIBLE).
        binding1.clearTextButton.setVisibility(hideClearButton ? View.INVISIBLE : View.VISIBLE);
        // Save uses DialogClickListener with code 4, built with the binding and this activity.
        DialogClickListener saveClickListener = new DialogClickListener(binding1, 4, this);
        binding1.saveButton.setOnClickListener(saveClickListener);
        // Back and delete share SettingRemoteClickListener; the second argument, 0 for back and 1
        // here, chooses its action.
        SettingRemoteClickListener deleteClickListener = new SettingRemoteClickListener(this, 1);
        binding1.deleteButton.setOnClickListener(deleteClickListener);
    }

    // Removes the " On" or " Off" state label from the end of an AC name.
    public static String stripStateSuffix(String acName) {
        // The match is case-sensitive, " On" is tried before " Off", and at most one suffix is
        // removed: "Fan Off" gives "Fan", "Fan off" is returned unchanged and "Fan Off On" gives
        // "Fan Off".
        String suffix = " On";
        if (!StringsKt.endsWith(acName, " On", false)) {
            suffix = " Off";
            if (!StringsKt.endsWith(acName, " Off", false)) {
                return acName;
            }
        }
        // At this point the suffix is known to be present, so removeSuffix always drops it.
        acName = StringsKt.removeSuffix(acName, suffix);
        return acName;
    }

    /**
     * The tapped cell of the position grid becomes the position saved as the remote's icon: the
     * key of that RemoteData.positions item (for example "bedroom").
     */
    @Override
    public final void onPositionClick(String position) {
        // Each tap overwrites the previous choice and nothing else changes here, so "default" from
        // the constructor remains until the first tap.
        this.defaultPosition = position;
    }
}
