/*
 * Creates a fresh AdView for each load call, gives it the unit id and size from AdConfig, and
 * starts one request. The view is added to the container only inside onAdLoaded. Each outcome is
 * passed on to the optional listener, and on success that happens after the container already
 * holds the view.
 */
package banner;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import adsettings.AdConfig;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads a banner ad and puts it into the container once it has loaded; until then, and when the
 * load fails, the container stays empty.
 */
public final class AdLoader {

    public final void load(Activity activity, FrameLayout container, AdConfig config) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(config.adUnitId);
        adView.setAdSize(config.adSize);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Removing all views first also detaches adView if an earlier onAdLoaded added it,
                // so addView never meets a child that still has a parent.
                container.removeAllViews();
                container.addView(adView);
                if (config.listener != null) {
                    config.listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("BannerAdLoader", "banner not loaded: " + loadAdError.getMessage());
                if (config.listener != null) {
                    config.listener.onAdFailedToLoad(loadAdError);
                }
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
