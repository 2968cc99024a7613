/*
 * Makes a fresh AdConfig per call, so listeners never carry over, and names banner.AdLoader in
 * full because this package has its own AdLoader.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import adcallbacks.AdLoadCallback;
import adsettings.AdConfig;

/**
 * Loads a banner ad into a screen's ad container and tells the callback how the load went.
 */
public final class AdsHelper {

    public final void loadAd(Activity activity, FrameLayout container, AdLoadCallback callback) {
        AdConfig config = new AdConfig();
        config.listener = callback;
        new banner.AdLoader().load(activity, container, config);
    }
}
