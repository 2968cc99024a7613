/*
 * Implemented as a Kotlin Function0 so it can be passed as a no-argument lambda to both the load
 * callback and the timeout. The AdLoader is shared with AppOpenLoadCallback, which stores the ad
 * there before calling this.
 */
package adcallback;

import android.content.Intent;

import ads.AdLoader;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.lanvatro.fenrivio.ui.activity.MainActivity;
import com.lanvatro.fenrivio.ui.activity.SplashScreenActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * End of the app-open ad phase, run by the load callback or by the timeout, whichever comes first;
 * later calls do nothing. Shows the ad if one has loaded, then opens the home screen and closes
 * the splash.
 */
public final class AdCallback implements Function0<Unit> {
    public final AdLoader adLoader;
    public final int kind;
    public final SplashScreenActivity activity;
    private final AtomicBoolean done = new AtomicBoolean(false);

    public AdCallback(AdLoader adLoader, int kind, SplashScreenActivity splashScreenActivity) {
        this.adLoader = adLoader;
        this.kind = kind;
        this.activity = splashScreenActivity;
    }

    @Override
    public final Unit invoke() {
        // getAndSet flips the flag and returns its old value in one atomic step, so when the
        // timeout and the load callback race, only the first caller gets past here.
        if (this.done.getAndSet(true)) {
            return Unit.INSTANCE;
        }
        AppOpenAd appOpenAd = this.adLoader.appOpenAd;
        if (appOpenAd != null) {
            // An app-open ad is shown once.
            this.adLoader.appOpenAd = null;
            appOpenAd.show(this.activity);
        }
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
