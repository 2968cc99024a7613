/*
 * Gives the remote screens one place to read the AcSaved parcelable from their launch Intent. It
 * picks the typed or untyped getParcelableExtra by SDK level, and ParcelableCompat reads the same
 * key from a Bundle.
 */
package base;

import android.content.Intent;
import android.os.Build;

import com.lanvatro.fenrivio.model.AcSaved;

/**
 * Reads the saved AC that the remote screens receive in their launch intent.
 */
public final class IntentExtras {
    public static final String KEY_AC_SAVED = "key_ac_saved";

    private IntentExtras() {
    }

    /** The AcSaved under "key_ac_saved", or null when the intent has none. */
    @SuppressWarnings("deprecation")
    public static AcSaved getAcSaved(Intent intent) {
        // The typed lookup is used from API 34: on API 33 it can fail where the untyped one works.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return intent.getParcelableExtra(KEY_AC_SAVED, AcSaved.class);
        }
        return intent.getParcelableExtra(KEY_AC_SAVED);
    }
}
