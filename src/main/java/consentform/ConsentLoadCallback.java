/*
 * Bridges the consent info update to the consent form. Once the update succeeds, the User
 * Messaging Platform loads and shows a form only when consent is required. It reports back to
 * callback through the dismissed listener, with a null error when no form was needed.
 */
package consentform;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentCallback;

/**
 * Success listener of the consent information update: loads and shows the consent form when one is
 * required, and tells the callback when that step is over.
 */
public final class ConsentLoadCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final int kind;
    public final ConsentCallback callback;

    public ConsentLoadCallback(Activity activity, int kind, ConsentCallback consentCallback) {
        this.activity = activity;
        this.kind = kind;
        this.callback = consentCallback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.activity, this.callback);
    }
}
