// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK, not served by Maven
// Central): the load events of a banner or native ad; subclasses override what they need.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
