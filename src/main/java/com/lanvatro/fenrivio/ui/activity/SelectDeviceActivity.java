/*
 * Builds the device-selection screen: createBinding inflates the layout and checks each required
 * view, then initViews starts a remote-list load in the view model's coroutine scope, observes its
 * device-name results, fills a horizontal row of brand logos from RemoteData.brandLogos and wires
 * the back, clear, report and search controls. The view model is created lazily on first use, so
 * the load call and the observer share one instance. The activity passes itself to the brand
 * adapter and to several listeners, which is how their callbacks reach it.
 */
package com.lanvatro.fenrivio.ui.activity;

import base.NavigationHost;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.LoadRemotesTask;
import app.remote.control.RemoteViewModel;

import app.ui.adapter.BrandRemoteAdapter;
import app.ui.adapter.DeviceNameAdapter;
import app.ui.adapter.BrandClickListener;
import app.ui.adapter.DeviceNameClickListener;

import app.ui.binding.SearchListBinding;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ObserverCallback;
import app.ui.listeners.SelectDeviceClickListener;
import app.ui.listeners.ViewModelInitializer;

import com.lanvatro.fenrivio.R;
import com.l4digital.fastscroll.FastScrollRecyclerView;

import callback.ActivityCallback;

import data.RemoteData;

import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import watcher.TextChangeWatcher;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import java.util.ArrayList;

public final class SelectDeviceActivity extends NavigationHost implements DeviceNameClickListener, BrandClickListener {

    public static final int NO_RESULT = 0;
    public static final int STATIC_INIT = 0;
    public final ArrayList brands = new ArrayList();
    public BrandRemoteAdapter brandLogoAdapter;
    /**
     * Read in initViews: true, the default, shows the brand row (0, visible) and makes the clear
     * button invisible (4); false removes the row from layout (8, gone) and shows the clear button
     * (0).
     */
    public boolean isListVisible = true;
    public DeviceNameAdapter brandListAdapter;
    /**
     * Kotlin Lazy builds the value on the first getValue call and returns that same
     * RemoteViewModel on every later call, so both reads in initViews get one instance.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer(this, 6));

    @Override
    public final ViewBinding createBinding() {
        // The layout is inflated without a parent. Each view below is checked in turn, and i5 is
        // set to an id just before that id is checked, so on the first null result it still names
        // that id.
        View inflate = getLayoutInflater().inflate(R.layout.activity_select_device, null, false);
        int i5 = R.id.bt_back;
        AppCompatImageView backButton = (AppCompatImageView) com.bumptech.glide.d_2.i(inflate, R.id.bt_back);
        if (backButton != null) {
            i5 = R.id.bt_clear_search;
            AppCompatImageButton clearButton = (AppCompatImageButton) com.bumptech.glide.d_2.i(inflate, R.id.bt_clear_search);
            if (clearButton != null) {
                i5 = R.id.bt_report;
                AppCompatImageView reportButton = (AppCompatImageView) com.bumptech.glide.d_2.i(inflate, R.id.bt_report);
                if (reportButton != null) {
                    i5 = R.id.cl_header;
                    // The header, search box, search icon and title are checked but not stored in
                    // the binding, so removing any of them from the layout still makes this method
                    // throw.
                    ConstraintLayout headerLayout = (ConstraintLayout) com.bumptech.glide.d_2.i(inflate, R.id.cl_header);
                    if (headerLayout != null) {
                        i5 = R.id.cl_search;
                        ConstraintLayout searchLayout = (ConstraintLayout) com.bumptech.glide.d_2.i(inflate, R.id.cl_search);
                        if (searchLayout != null) {
                            i5 = R.id.et_search;
                            AppCompatEditText searchInput = (AppCompatEditText) com.bumptech.glide.d_2.i(inflate, R.id.et_search);
                            if (searchInput != null) {
                                i5 = R.id.iv_search;
                                AppCompatImageView searchIcon = (AppCompatImageView) com.bumptech.glide.d_2.i(inflate, R.id.iv_search);
                                if (searchIcon != null) {
                                    i5 = R.id.pb_loading;
                                    ProgressBar loadingProgressBar = (ProgressBar) com.bumptech.glide.d_2.i(inflate, R.id.pb_loading);
                                    if (loadingProgressBar != null) {
                                        i5 = R.id.rv_device_rcm;
                                        RecyclerView deviceRecyclerView = (RecyclerView) com.bumptech.glide.d_2.i(inflate, R.id.rv_device_rcm);
                                        if (deviceRecyclerView != null) {
                                            i5 = R.id.rv_list_device_name;
                                            FastScrollRecyclerView recyclerViewDeviceNames = (FastScrollRecyclerView) com.bumptech.glide.d_2.i(inflate, R.id.rv_list_device_name);
                                            if (recyclerViewDeviceNames != null) {
                                                i5 = R.id.tv_empty_list;
                                                TextView emptyListText = (TextView) com.bumptech.glide.d_2.i(inflate, R.id.tv_empty_list);
                                                if (emptyListText != null) {
                                                    i5 = R.id.tv_title;
                                                    TextView titleText = (TextView) com.bumptech.glide.d_2.i(inflate, R.id.tv_title);
                                                    if (titleText != null) {
                                                        // The layout root must be a ConstraintLayout, or
                                                        // this cast throws ClassCastException.
                                                        return new SearchListBinding((ConstraintLayout) inflate, backButton, clearButton, reportButton, searchInput, loadingProgressBar, deviceRecyclerView, recyclerViewDeviceNames, emptyListText);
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
        // getResourceName returns the full package:type/entry form, for example
        // com.lanvatro.fenrivio:id/bt_report, so the message names the exact missing view.
        String missingId = inflate.getResources().getResourceName(i5);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void initViews() {
        RemoteViewModel viewModel = (RemoteViewModel) this.viewModel.getValue();
        viewModel.getClass();
        // The load runs in viewModelScope, so it is tied to the view model's lifetime and is
        // cancelled when the view model is cleared, not when this activity is destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadRemotesTask(viewModel, null));
        LiveData deviceNameEvents = ((RemoteViewModel) this.viewModel.getValue()).deviceNameEvents;
        // The callback, created with code 4, is wrapped for an observe call bound to this
        // activity's lifecycle: LiveData delivers values only while the activity is at least
        // started and drops the observer on destroy.
        ActivityCallback deviceNamesCallback = new ActivityCallback(4, this);
        // The names, or the error, from the load started above arrive through this observer.
        deviceNameEvents.observe(this, new ObserverCallback(deviceNamesCallback, 3));

        // This activity is passed as both the first and the last argument, and the adapter gets
        // the RemoteData.brandLogos list as it stands when initViews runs.
        this.brandLogoAdapter = new BrandRemoteAdapter(this, RemoteData.brandLogos, this);

        SearchListBinding binding = (SearchListBinding) this.getBinding();
        BrandRemoteAdapter brandAdapter = this.brandLogoAdapter;

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(brandAdapter);
        recyclerView.getContext();
        // A horizontal, non-reversed layout puts the brand logos in a single row that scrolls
        // sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));

        brandAdapter.notifyDataSetChanged();

        SearchListBinding binding1 = (SearchListBinding) this.getBinding();
        // Empty search text gives 4 (invisible), so the button keeps its space in the layout; any
        // text, for example "abc", gives 0 (visible).
        boolean isTextEmpty = Intrinsics.areEqual(String.valueOf(binding1.searchInput.getText()), "");
        View clearButton = binding1.clearButton;
        clearButton.setVisibility(isTextEmpty ? 4 : 0);
        SearchListBinding binding2 = (SearchListBinding) this.getBinding();

        // The back and report buttons share SelectDeviceClickListener; the second argument, 0 here
        // and 1 for report, chooses which action it runs.
        SelectDeviceClickListener backNavigationListener = new SelectDeviceClickListener(this, 0);
        binding2.backIcon.setOnClickListener(backNavigationListener);
        // The clear listener gets the binding, not the activity, and so works on the binding's
        // views.
        ActionClickListener clearSearchListener = new ActionClickListener(1, binding2);
        binding2.clearButton.setOnClickListener(clearSearchListener);
        binding2.recyclerView.setVisibility(this.isListVisible ? 0 : 8);
        SearchListBinding binding3 = (SearchListBinding) this.getBinding();
        // This overrides the text-based visibility set above: with isListVisible true, the
        // default, the button ends invisible (4); with false it shows (0).
        binding3.clearButton.setVisibility(!this.isListVisible ? 0 : 4);
        SelectDeviceClickListener reportClickListener = new SelectDeviceClickListener(this, 1);
        binding2.reportButton.setOnClickListener(reportClickListener);
        SearchListBinding binding5 = (SearchListBinding) this.getBinding();
        TextChangeWatcher textWatcher = new TextChangeWatcher(this, 1);
        // The watcher is added after the initial visibility has been set, so only later edits to
        // the search text reach it.
        binding5.searchInput.addTextChangedListener(textWatcher);
    }
}
