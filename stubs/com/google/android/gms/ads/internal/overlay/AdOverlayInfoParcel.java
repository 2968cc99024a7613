// Stand-in for the Google Mobile Ads internal overlay description (no registry serves it). Only
// the fields DataFetcherFactory.launchOverlay reads.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import adclient.AdClickListener;
import adoverlay.LaunchIntentInfo;
import com.google.android.gms.internal.ads.k90;

public class AdOverlayInfoParcel implements Parcelable {
    /** Source of the activity that shows the ad. */
    public interface ActivityHolder {
        Activity f();
    }

    /** SDK version info; C tells whether the SDK runs from the client jar. */
    public static class VersionInfo {
        public boolean C;
    }

    /** Overlay type. */
    public int J;
    public Object B;
    public AdClickListener A;
    public k90 T;
    public ActivityHolder C;
    public LaunchIntentInfo z;
    /** Opaque to the caller, handed on to IntentLauncher. */
    public Object H;
    public VersionInfo L;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(J);
    }
}
