/*
 * The ad and its time go into the AdLoader before invoke runs, because AdCallback reads
 * adLoader.appOpenAd to decide whether to show one. If the timeout already ended the phase, invoke
 * returns at once and a freshly loaded ad stays stored.
 */
package ads;

import android.util.Log;

import adcallback.AdCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Load result of the app-open ad: keeps a loaded ad and its load time in the AdLoader, clears the
 * loading flag either way, then ends the ad phase.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdLoader adLoader;
    public final long loadStartTime;
    public final AdCallback adCallback;

    public AppOpenLoadCallback(AdLoader adLoader, long loadStartTime, AdCallback adCallback) {
        this.adLoader = adLoader;
        this.loadStartTime = loadStartTime;
        this.adCallback = adCallback;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        this.adLoader.appOpenAd = appOpenAd;
        this.adLoader.isLoadingAd = false;
        this.adLoader.loadTime = new Date().getTime();
        // loadStartTime is on the same millisecond clock, so a start of 1000 and a current time of
        // 1450 log "loaded in 450 ms".
        Log.d("AppOpenLoadCallback", "loaded in " + (System.currentTimeMillis() - this.loadStartTime) + " ms");
        this.adCallback.invoke();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.adLoader.isLoadingAd = false;
        Log.d("AppOpenLoadCallback", "failed after " + (System.currentTimeMillis() - this.loadStartTime) + " ms: " + loadAdError.getMessage());
        this.adCallback.invoke();
    }
}
