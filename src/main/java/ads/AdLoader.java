/*
 * Plain fields, no locking: AppOpenLoadCallback fills them and AdCallback takes the ad.
 */
package ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * State of the app-open ad: whether a load is running, the loaded ad, and when it was loaded.
 */
public final class AdLoader {
    public boolean isLoadingAd;
    public AppOpenAd appOpenAd;
    public long loadTime;
}
