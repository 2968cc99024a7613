// Stand-in for the Google Mobile Ads internal ad-click listener (no registry serves it).
package adclient;

public interface AdClickListener {
    void onAdClicked();
}
