/*
 * Shows a blue-tinted progress bar and requests a consent information update through the UMP SDK.
 * Once ads may be requested, it initializes mobile ads and routes onward. On first run it opens
 * RuleActivity; otherwise it starts loading an app-open ad and posts a timeout task four seconds
 * later. startGuard is the shared state that limits the initialize-and-route step to one run per
 * activity instance, however many paths call initializeAds.
 */
package com.lanvatro.fenrivio.ui.activity

import adcallback.AdCallback
import ads.AdLoader
import ads.AppOpenLoadCallback
import ads.ConsentManager
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import base.NavigationHost
import com.bumptech.glide.d_2
import com.lanvatro.fenrivio.R
import com.lanvatro.fenrivio.ads.MyApplication
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import consent.ConsentCallback
import consentform.ConsentLoadCallback
import app.ui.binding.LoadingBinding
import prefs.PrefsHolder
import tasks.AdTimeoutTask
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : NavigationHost() {

    /**
     * Set in initViews before any consent call reads it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var googleMobileAdsConsentManager: ConsentManager

    /**
     * Starts false. The first initializeAds call flips it to true, and every later call returns at
     * once.
     */
    val startGuard = AtomicBoolean(false)

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_splash_screen, null, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.iv_logo
        if (d_2.i(view, R.id.iv_logo) as AppCompatImageView? != null) {
            val root = view as ConstraintLayout
            id = R.id.pb_loading
            val pbLoading = d_2.i(view, R.id.pb_loading) as ProgressBar?
            if (pbLoading != null) {
                id = R.id.tv_app_name
                if (d_2.i(view, R.id.tv_app_name) as TextView? != null) {
                    return LoadingBinding(root, pbLoading)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        (binding as LoadingBinding).progressBar.apply {
            // mutate gives this bar its own drawable state, so the SRC_IN tint does not spread to
            // other views using the same resource.
            val drawable = progressDrawable.mutate()
            val color = androidx.core.content.ContextCompat
                .getColor(
                    this@SplashScreenActivity,
                    R.color.blue
                )
            drawable.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)
            progressDrawable = drawable
        }

        googleMobileAdsConsentManager = ConsentManager.getInstance(applicationContext)

        val cb = ConsentCallback(this)

        // Debug geography is disabled, so consent follows the device's real location.
        val consentDebugSettings = ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED)
            .build()

        val consentRequestParameters = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .setConsentDebugSettings(consentDebugSettings)
            .build()

        val consentInfo = googleMobileAdsConsentManager.consentInfo
        val loadCb = ConsentLoadCallback(this, 2, cb)
        val initCb = ConsentCallback(cb)
        // loadCb sits in the success-listener slot and initCb in the failure-listener slot. Both
        // are built around the same cb.
        consentInfo.requestConsentInfoUpdate(this, consentRequestParameters, loadCb, initCb)
        // The update finishes asynchronously, so this check relies on consent stored in an earlier
        // session. That lets a returning user continue without waiting for the update.
        if (googleMobileAdsConsentManager.consentInfo.canRequestAds()) {
            initializeAds()
        }
    }


    fun initializeAds() {
        // getAndSet reads and sets in one atomic step, so two callers racing here still run the
        // body only once.
        if (startGuard.getAndSet(true)) return

        // runCatching catches any exception from these two calls. If initialization throws,
        // routing is skipped.
        runCatching {
            (application as MyApplication).initializeMobileAds()
            routeAfterSplash()
        }
    }

    fun routeAfterSplash() {
        // A missing key reads as true, so a fresh install goes to RuleActivity.
        val isFirstRunLanguage = PrefsHolder.getInstance(this).preferences
            .getBoolean("PREF_IS_FIRST_RUN_LANGUAGE", true)

        if (isFirstRunLanguage) {
            startActivity(Intent(this, RuleActivity::class.java))
            // finish removes the splash, so Back does not return to it.
            finish()
            return
        }

        val adLoader = AdLoader()
        val adCallback = AdCallback(adLoader, 3, this)
        // Load only when nothing is loading and no ad younger than four hours is cached
        if (!adLoader.isLoadingAd &&
            (adLoader.appOpenAd == null || Date().time - adLoader.loadTime >= 14400000L)
        ) {
            // Set before the load starts, so another pass through this check on the same loader
            // skips loading while one is in flight.
            adLoader.isLoadingAd = true
            val loadStartTime = System.currentTimeMillis()
            val adRequest = AdRequest.Builder().build()
            AppOpenAd.load(
                this,
                "YOUR_AD_UNIT_ID",
                adRequest,
                AppOpenLoadCallback(adLoader, loadStartTime, adCallback)
            )
            // The timeout task runs 4000 ms later on the main thread whether or not the load has
            // finished. It shares adLoader and adCallback with the load callback.
            Handler(Looper.getMainLooper()).postDelayed(AdTimeoutTask(adLoader, 9, adCallback), 4000L)
        }
    }
}
