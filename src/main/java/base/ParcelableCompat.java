/*
 * This is the Bundle counterpart of IntentExtras and reads the same key,
 * IntentExtras.KEY_AC_SAVED. From API 34 it uses the typed getParcelable, and below that the
 * deprecated untyped call, so the two kinds of caller stay in step.
 */
package base;

import android.os.Build;
import android.os.Bundle;

import com.lanvatro.fenrivio.model.AcSaved;

/**
 * Reads the saved AC from an extras Bundle (see IntentExtras for the Intent form).
 */
public final class ParcelableCompat {
    private ParcelableCompat() {
    }

    /** The AcSaved under "key_ac_saved", or null when the bundle has none. */
    @SuppressWarnings("deprecation")
    public static AcSaved getAcSaved(Bundle bundle) {
        // The typed lookup is used from API 34: on API 33 it can fail where the untyped one works.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return bundle.getParcelable(IntentExtras.KEY_AC_SAVED, AcSaved.class);
        }
        return bundle.getParcelable(IntentExtras.KEY_AC_SAVED);
    }
}
