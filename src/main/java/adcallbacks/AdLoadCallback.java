/*
 * AdsHelper sets it as the AdConfig listener; both outcomes write one debug line under the tag
 * AdLoadCallback, and neither retries nor touches any view.
 */
package adcallbacks;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Told of the result of an AdsHelper banner load; a failed load is only logged, the screen works
 * without the ad.
 */
public class AdLoadCallback extends AdListener {
    @Override
    public void onAdLoaded() {
        Log.d("AdLoadCallback", "ad loaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AdLoadCallback", "ad not loaded: " + loadAdError.getMessage());
    }
}
