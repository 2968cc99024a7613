/*
 * Collects both endings of the consent flow, a dismissed form and a failed info update, into
 * onConsentGatheringComplete. The two constructors set exactly one of activity and callback. A
 * wrapper only forwards to its inner callback. The inner one logs any error and then asks
 * ConsentManager whether ads may be requested.
 */
package consent;

import android.util.Log;

import ads.ConsentManager;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.lanvatro.fenrivio.ui.activity.SplashScreenActivity;

/**
 * End of consent gathering. Built on the splash screen, it starts the ads once consent allows them;
 * built on another ConsentCallback, it is the update's failure listener and hands the error on to
 * that callback.
 */
public final class ConsentCallback implements ConsentForm.OnConsentFormDismissedListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashScreenActivity activity;
    public final ConsentCallback callback;

    public ConsentCallback(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
        this.callback = null;
    }

    public ConsentCallback(ConsentCallback consentCallback) {
        this.activity = null;
        this.callback = consentCallback;
    }

    /**
     * Consent gathering is over, with formError null when it went well. The splash goes on only if
     * the consent information allows ad requests.
     */
    public final void onConsentGatheringComplete(FormError formError) {
        if (this.callback != null) {
            this.callback.onConsentGatheringComplete(formError);
            return;
        }
        // An error is only logged here and does not stop the method, so the ad check below runs
        // either way.
        if (formError != null) {
            Log.w("ConsentCallback", formError.getErrorCode() + ": " + formError.getMessage());
        }
        // A stored consent status can still permit requests after a form error, so this check
        // decides alone; when it says no, initializeAds is not called from this method.
        if (ConsentManager.getInstance(this.activity).getConsentInfo().canRequestAds()) {
            this.activity.initializeAds();
        }
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        onConsentGatheringComplete(formError);
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        onConsentGatheringComplete(formError);
    }
}
