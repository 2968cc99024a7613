/*
 * Each field starts at a default; the listener stays null unless a caller such as AdsHelper sets
 * it.
 */
package adsettings;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

/**
 * Settings of one banner load: the ad unit, the banner size, and an optional listener told of the
 * load result.
 */
public final class AdConfig {
    public String adUnitId = "YOUR_AD_UNIT_ID";
    public AdSize adSize = AdSize.BANNER;
    public AdListener listener;
}
