/*
 * Builds Google's AdLoader by full name because ads.AdLoader shadows it in this package, and takes
 * the ad unit from a default AdConfig.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import adlistener.AdLoadListener;
import adsettings.AdConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads a native ad and shows it in the container once it has loaded; until then, and when the
 * load fails, the container stays empty. The listener is told how the load went.
 */
public final class NativeAdLoader {

    public final void load(Activity activity, FrameLayout container, AdLoadListener listener) {
        com.google.android.gms.ads.AdLoader adLoader = new com.google.android.gms.ads.AdLoader.Builder(activity, new AdConfig().adUnitId)
                .forNativeAd(nativeAd -> {
                    NativeAdView nativeAdView = new NativeAdView(activity);
                    nativeAdView.setNativeAd(nativeAd);
                    // Clearing first makes the container hold only the newest ad view, even if
                    // this runs more than once for one container.
                    container.removeAllViews();
                    container.addView(nativeAdView);
                })
                .withAdListener(listener)
                .build();
        // loadAd returns right after queuing the request; the container changes later, only from
        // the callback above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
