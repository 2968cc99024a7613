/*
 * Sets up the main screen. createBinding checks that the activity_main layout holds every required
 * view. initViews then launches a RemoteRefreshBlock coroutine on the RemoteViewModel, observes
 * its statusEvents with this activity as lifecycle owner, asks AdLoader to fill fragmentContainer,
 * and attaches two click listeners and a back callback. The view model is created lazily and both
 * initViews uses get the same instance.
 */
package com.lanvatro.fenrivio.ui.activity;

import base.NavigationHost;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.RemoteRefreshBlock;
import app.remote.control.RemoteViewModel;
import app.ui.adapter.BrandRemoteAdapter;
import app.ui.binding.DrawerContentBinding;
import app.ui.listeners.MainClickListener;
import app.ui.listeners.ObserverCallback;
import app.ui.listeners.ViewModelInitializer;

import adsettings.AdConfig;
import banner.AdLoader;

import callbacks.BackPressedCallback;
import callback.ActivityCallback;

import ads.AdHost;

import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;
import com.lanvatro.fenrivio.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Lazy;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

public final class MainActivity extends NavigationHost implements AdHost {
    public static final int defaultIndex = 0;
    public BrandRemoteAdapter remoteAdapter;
    /**
     * Created on first access by a ViewModelInitializer given this activity and 3; later getValue
     * calls return the same RemoteViewModel.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer(this, 3));
    public ArrayList remotes;
    public long lastBackPressTime;

    @Override
    public final ViewBinding createBinding() {
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // i is set before each lookup, so the exception at the end names the first missing view.
        // bt_add_remote, tv_add_remote and tv_app_name are required but are not kept in the
        // binding.
        int i = R.id.bt_add_remote;
        if (((AppCompatImageView) ViewBindings.findChildViewById(viewInflate, i)) != null) {
            i = R.id.bt_more_option;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, i);
            if (appCompatImageView != null) {
                i = R.id.cl_add_remote;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, i);
                if (constraintLayout != null) {
                    // The inflated root must be a DrawerLayout, and it becomes the binding root.
                    DrawerLayout drawerLayout = (DrawerLayout) viewInflate;
                    i = R.id.fl_ads;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, i);
                    if (frameLayout != null) {
                        i = R.id.pb_loading;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewInflate, i);
                        if (progressBar != null) {
                            i = R.id.rv_user_remote;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, i);
                            if (recyclerView != null) {
                                i = R.id.tv_add_remote;
                                if (((TextView) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                                    i = R.id.tv_app_name;
                                    if (((TextView) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                                        return new DrawerContentBinding(drawerLayout, appCompatImageView, constraintLayout, frameLayout, progressBar, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String strValueOf = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strValueOf));
    }

    @Override
    public final void initViews() {
        RemoteViewModel remoteViewModel = (RemoteViewModel) this.viewModel.getValue();
        // The refresh runs in viewModelScope, which is cancelled when the view model is cleared,
        // so its lifetime follows the view model rather than this activity's views.
        // CoroutineStart.DEFAULT schedules it at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(remoteViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoteRefreshBlock(remoteViewModel, null));

        ((RemoteViewModel)this.viewModel.getValue()).statusEvents
                .observe(this, new ObserverCallback(new ActivityCallback(3, this),1));

        // Each run of initViews starts a new load with a fresh AdConfig, targeting the binding's
        // fragmentContainer.
        new AdLoader().load(
                this,
                ((DrawerContentBinding) this.getBinding()).fragmentContainer,
                new AdConfig()
        );

        // Each MainClickListener gets this activity and an index, 0 for contentLayout and 1 for
        // menuIcon; the back callback is built with this activity and 3.
        DrawerContentBinding contentBinding = (DrawerContentBinding)this.getBinding();
        contentBinding.contentLayout.setOnClickListener(
                new MainClickListener(this, 0)
        );

        contentBinding.menuIcon.setOnClickListener(
                new MainClickListener(this, 1)
        );

        getBackDispatcher().addCallback(new BackPressedCallback(this, 3));
    }


}
