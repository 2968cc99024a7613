/*
 * Created lazily by double-checked locking: the volatile field is read once without the lock, then
 * again inside it, so concurrent first calls build only one instance. It is built from the
 * application context rather than the caller's, so the singleton holds no activity; contexts
 * passed after the first call are not used.
 */
package ads;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * One per app: holds the User Messaging Platform's consent information, which says whether ads may
 * be requested.
 */
public final class ConsentManager {
    private static volatile ConsentManager instance;
    private final ConsentInformation consentInfo;

    private ConsentManager(Context context) {
        this.consentInfo = UserMessagingPlatform.getConsentInformation(context);
    }

    public static ConsentManager getInstance(Context context) {
        ConsentManager manager = instance;
        if (manager == null) {
            synchronized (ConsentManager.class) {
                manager = instance;
                if (manager == null) {
                    manager = new ConsentManager(context.getApplicationContext());
                    instance = manager;
                }
            }
        }
        return manager;
    }

    public final ConsentInformation getConsentInfo() {
        return this.consentInfo;
    }
}
