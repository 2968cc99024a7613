/*
 * Builds the language-picker screen: createBinding checks and binds the layout's views, and
 * initViews attaches a vertical list with a LanguageAdapter, loads a native ad into the ad frame,
 * observes the language list state from LanguageViewModel and wires the continue button. The
 * adapter and the view model are each created on their first getValue call and reused after that.
 * The adapter gets a SelectLanguageHolder that wraps this activity.
 */
package com.lanvatro.fenrivio.ui.activity;

import base.NavigationHost;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import kotlin.jvm.functions.Function0;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.LanguageAdapter;

import app.ui.binding.ActivitySelectLanguageBinding;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ObserverCallback;
import app.ui.listeners.SelectLanguageHolder;
import app.ui.listeners.ViewModelInitializer;

import com.bumptech.glide.d_2;
import com.lanvatro.fenrivio.R;
import com.lanvatro.fenrivio.model.language.LanguageViewModel;

import callback.ActivityCallback;

import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import ads.NativeAdLoader;

import adlistener.AdLoadListener;

public final class SelectLanguageActivity extends NavigationHost {

    public static final int NO_RESULT = 0;
    public final Lazy languageAdapter;
    public String selectedLanguage;
    public final Lazy languageViewModel = LazyKt.lazy((new ViewModelInitializer(this, 7)));

    /**
     * The factory runs on the first languageAdapter.getValue call, in initViews, not here. The
     * holder is set before the factory returns, so the lazy never hands out an adapter without
     * one.
     */
    public SelectLanguageActivity() {
        Function0 adapterFactory = () -> {
            LanguageAdapter adapter = new LanguageAdapter();
            adapter.languageHolder = new SelectLanguageHolder(this);
            return adapter;
        };
        languageAdapter = LazyKt.lazy(adapterFactory);
    }

    @Override
    public final ViewBinding createBinding() {
        var inflate = this.getLayoutInflater().inflate(R.layout.activity_select_language, null, false);
        // i is set to each id just before that id is checked, so the exception at the end reports
        // the first view that is missing.
        int i = R.id.cl_contains_ads;
        FrameLayout containsAdsLayout = (FrameLayout) d_2.i(inflate, R.id.cl_contains_ads);
        if (containsAdsLayout != null) {
            i = R.id.ib_continue;
            AppCompatImageButton continueButton = (AppCompatImageButton) d_2.i(inflate, R.id.ib_continue);
            if (continueButton != null) {
                // The layout root must be a ConstraintLayout for this cast to succeed.
                ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                i = R.id.rv_list_language;
                RecyclerView languageRecyclerView = (RecyclerView) d_2.i(inflate, R.id.rv_list_language);
                if (languageRecyclerView != null) {
                    i = R.id.tv_choose_language;
                    // The title text is only checked for presence; it is not stored in the
                    // binding.
                    if ((AppCompatTextView) d_2.i(inflate, R.id.tv_choose_language) != null) {
                        i = R.id.tv_empty;
                        TextView emptyTextView = (TextView) d_2.i(inflate, R.id.tv_empty);
                        if (emptyTextView != null) {
                            return new ActivitySelectLanguageBinding(rootLayout, containsAdsLayout, continueButton, languageRecyclerView, emptyTextView);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        ((ActivitySelectLanguageBinding) this.getBinding()).languageList.setLayoutManager(layoutManager);
        ActivitySelectLanguageBinding binding = (ActivitySelectLanguageBinding) this.getBinding();
        LanguageAdapter adapter = (LanguageAdapter) this.languageAdapter.getValue();
        binding.languageList.setAdapter(adapter);
        // A new loader is created on each initViews call and is given the ad frame from the
        // binding together with a fresh AdLoadListener.
        NativeAdLoader nativeAdsHelper = new NativeAdLoader();
        FrameLayout containerLayout = ((ActivitySelectLanguageBinding) this.getBinding()).adsContainer;
        nativeAdsHelper.load(this, containerLayout, new AdLoadListener());
        LiveData listLanguageState = ((LanguageViewModel) this.languageViewModel.getValue()).getListLanguageState();
        ActivityCallback act = new ActivityCallback(5, this);
        // The callback, created with code 5, receives each list state while the activity is at
        // least started. The adapter is already attached to the list by the time this observer is
        // registered.
        listLanguageState.observe(this, new ObserverCallback(act, 4));
        ActivitySelectLanguageBinding binding2 = (ActivitySelectLanguageBinding) this.getBinding();
        // Here ActionClickListener receives the activity itself with code 2, while the device
        // screen passes it a binding.
        ActionClickListener continueClickListener = new ActionClickListener(2, this);
        binding2.continueButton.setOnClickListener(continueClickListener);
    }
}
