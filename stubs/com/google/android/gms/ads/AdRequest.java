// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, not served by Maven
// Central): an ad request. The stand-in never fetches an ad, so the request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
