// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK, not served by Maven
// Central). There is no ad service to start: initializing does nothing, and every later load
// reports failure.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
