/*
 * NativeAdLoader passes it to the Google AdLoader builder; both outcomes write one debug line
 * under the tag AdLoadListener, with no retry and no view change.
 */
package adlistener;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Told of the result of a native ad load; a failed load is only logged, the screen works without
 * the ad.
 */
public class AdLoadListener extends AdListener {
    @Override
    public void onAdLoaded() {
        Log.d("AdLoadListener", "native ad loaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AdLoadListener", "native ad not loaded: " + loadAdError.getMessage());
    }
}
