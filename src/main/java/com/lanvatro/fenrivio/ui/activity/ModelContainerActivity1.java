/*
 * Shows a tabbed pager of models for one brand and turns power-button callbacks into view-model
 * jobs followed by a save prompt. createBinding inflates the layout and fails at once if a
 * required view is absent. When a key_brand extra is present, initViews starts a brand-load
 * coroutine, routes the view model's commandEvents and remoteEvents into tab setup, and attaches
 * listeners to the pager and the tab layout. The page and power callbacks share the lazily built
 * RemoteViewModel and the adapter's fragment list, which limits forward paging, and every power
 * press ends in showSaveDialog.
 */
package com.lanvatro.fenrivio.ui.activity;

import app.ui.adapter.DialogClickListener;
import adapters.ModelPagerAdapter;

import adcallbacks.AdLoadCallback;

import ads.AdsHelper;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager2.widget.ViewPager2;

import base.NavigationHost;

import app.ui.binding.PagerBinding;

import callbacks.ModelContainerCallbacks;

import kotlin.LazyKt;
import com.bumptech.glide.d_2;
import com.lanvatro.fenrivio.R;
import com.google.android.material.tabs.TabLayout;

import kotlin.Lazy;

import androidx.viewbinding.ViewBinding;

import app.ui.listeners.ModelContainerClickListener;
import app.ui.listeners.ModelListClickListener;
import app.ui.listeners.ObserverCallback;
import app.ui.listeners.TabItemHolder;
import app.ui.listeners.TabSetupFunction;
import app.ui.listeners.ViewModelInitializer;

import pager.TabSyncPageCallback;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.text.StringsKt;

import viewmodel.BrandLoadJob;
import viewmodel.PowerCommandJob;
import app.remote.control.RemoteViewModel;

import java.util.ArrayList;
import java.util.List;

public final class ModelContainerActivity1 extends NavigationHost implements ModelContainerCallbacks {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Nothing is created until getModel first reads the value, so the view model is built only
     * after the activity exists.
     */
    public final Lazy model = LazyKt.lazy(new ViewModelInitializer(this, 4));
    /**
     * Created during construction; its fragments list is the upper limit that onPageNext checks.
     */
    public final ModelPagerAdapter adapter = new ModelPagerAdapter(getSupportFragmentManager(), getLifecycle());

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent; the root is later cast to ConstraintLayout, so the layout's top
        // element must be one.
        View inflate = getLayoutInflater().inflate(R.layout.activity_model_container1, null, false);
        // missingId is moved forward before each lookup, so a failed check already holds the
        // absent view's id; a layout lacking tl_list_model throws with tl_list_model in the
        // message.
        int missingId = R.id.bt_attention;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) d_2.i(inflate, R.id.bt_attention);
        if (appCompatImageButton != null) {
            missingId = R.id.bt_back;
            AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) d_2.i(inflate, R.id.bt_back);
            if (appCompatImageButton2 != null) {
                missingId = R.id.cl_view_pager;
                ViewPager2 viewPager2 = (ViewPager2) d_2.i(inflate, R.id.cl_view_pager);
                if (viewPager2 != null) {
                    missingId = R.id.fl_ads;
                    FrameLayout frameLayout = (FrameLayout) d_2.i(inflate, R.id.fl_ads);
                    if (frameLayout != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        missingId = R.id.rl_header;
                        // rl_header and tv_title are only checked for presence and are not kept in
                        // the binding.
                        if (((ConstraintLayout) d_2.i(inflate, R.id.rl_header)) != null) {
                            missingId = R.id.tl_list_model;
                            TabLayout tabLayout = (TabLayout) d_2.i(inflate, R.id.tl_list_model);
                            if (tabLayout != null) {
                                missingId = R.id.tv_title;
                                if (((TextView) d_2.i(inflate, R.id.tv_title)) != null) {
                                    // Here bt_back is passed before bt_attention, the reverse of
                                    // the order ModelContainerActivity2 uses for its binding.
                                    return new PagerBinding(constraintLayout, appCompatImageButton2, appCompatImageButton, viewPager2, frameLayout, tabLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }


    @Override
    public final void initViews() {
        String brand = getIntent().getStringExtra("key_brand");
        // Without a key_brand extra there is no load job, no observers and no pager or tab
        // listener, but the ad and the buttons below are still set up.
        if (brand != null) {
            RemoteViewModel model = getModel();
            // The job runs in the view model's coroutine scope, so it is tied to the view model's
            // life rather than to this activity instance.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BrandLoadJob(model, brand, null));
            // commandEvents and remoteEvents each feed a TabSetupFunction built over this
            // activity, with selectors 1 and 0 respectively.
            getModel().commandEvents.observe(this, new ObserverCallback(new TabSetupFunction(this, 1), 2));
            getModel().remoteEvents.observe(this, new ObserverCallback(new TabSetupFunction(this, 0), 2));
            PagerBinding pagerBinding = (PagerBinding) getBinding();
            // The page callback and the tab listener are both built over the same binding and are
            // registered on the pager and the tab layout respectively.
            TabSyncPageCallback onPageChangeCallback = new TabSyncPageCallback(2, pagerBinding);
            pagerBinding.viewPager.registerOnPageChangeCallback(onPageChangeCallback);
            PagerBinding pagerBinding2 = (PagerBinding) getBinding();
            TabItemHolder tabSelectedListener = new TabItemHolder(0, pagerBinding2);
            pagerBinding2.tabLayout.addOnTabSelectedListener(tabSelectedListener);
        }
        // Runs whether or not a brand was given, loading an ad into the binding's container frame.
        new AdsHelper().loadAd(this, ((PagerBinding) getBinding()).container, new AdLoadCallback());
        ((PagerBinding) getBinding()).backButton.setOnClickListener(new ModelContainerClickListener(this, 0));
        ((PagerBinding) getBinding()).forwardButton.setOnClickListener(new ModelContainerClickListener(this, 1));
    }

    public final RemoteViewModel getModel() {
        return (RemoteViewModel) model.getValue();
    }

    /**
     * A new Dialog is built on every call; if its window is null the method returns before show,
     * so no prompt appears.
     */
    public final void showSaveDialog(String command_name) {
        Dialog dialog = new Dialog(this);
        // 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.layout_dialog_ask_save_remote);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and ColorDrawable(0) is fully
        // transparent.
        window.setLayout(-1, -2);
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 17 is Gravity.CENTER.
        attributes.gravity = 17;
        window.setAttributes(attributes);
        dialog.setCancelable(true);
        View textView = (TextView) dialog.findViewById(R.id.bt_confirm_fail);
        View textView2 = (TextView) dialog.findViewById(R.id.bt_confirm_success);
        // The fail button gets a DialogClickListener with selector 2. The success button gets a
        // ModelListClickListener carrying command_name, so the pressed button's name reaches that
        // handler.
        textView.setOnClickListener(new DialogClickListener(dialog, 2, this));
        textView2.setOnClickListener(new ModelListClickListener(dialog, this, command_name, 1));
        dialog.show();
    }

    @Override
    public final void onPageNext(int index) {
        // Bounded by the adapter's fragment count: with 3 fragments, index 1 moves to 2, but index
        // 2 stays put because 3 < 3 is false.
        if (index + 1 < this.adapter.fragments.size()) {
            ((PagerBinding) getBinding()).viewPager.setCurrentItem(index + 1);
        }
    }

    @Override
    public final void onPagePrevious(int index) {
        // Index 0 would give -1, so the first page never moves back.
        if (index - 1 >= 0) {
            ((PagerBinding) getBinding()).viewPager.setCurrentItem(index - 1);
        }
    }

    @Override
    public final void onPowerOff(String button_name, int position) {
        RemoteViewModel model = getModel();
        // Removes every " Off" ignoring case, so "TV Off" becomes the model name "TV".
        String modelName = StringsKt.replace(button_name, " Off", "", true);
        // The job is launched and not awaited, so the save dialog opens right away, before the
        // command has finished.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PowerCommandJob(model, modelName, "PowerOff", null));
        showSaveDialog(button_name);
    }

    @Override
    public final void onPowerOn(String button_name, int position) {
        RemoteViewModel model = getModel();
        // Same as onPowerOff, but " On" is stripped and the job is given "PowerOn".
        String modelName = StringsKt.replace(button_name, " On", "", true);
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PowerCommandJob(model, modelName, "PowerOn", null));
        showSaveDialog(button_name);
    }
}
