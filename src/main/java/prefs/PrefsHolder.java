/*
 * Gives the whole process one SharedPreferences handle, created lazily by getInstance with
 * double-checked locking.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file (keys: PREF_IS_FIRST_RUN_LANGUAGE, PREF_LANGUAGE).
 */
public final class PrefsHolder {
    public static volatile PrefsHolder instance;

    private final SharedPreferences preferences;

    public PrefsHolder(Context context) {
        // The application context is used, so holding the singleton never keeps an activity alive.
        this.preferences = context.getApplicationContext().getSharedPreferences("fenrivio_prefs", Context.MODE_PRIVATE);
    }

    public static PrefsHolder getInstance(Context context) {
        // The volatile field is read once outside the lock and again inside it, so concurrent
        // first calls create only one holder.
        PrefsHolder holder = instance;
        if (holder == null) {
            synchronized (PrefsHolder.class) {
                holder = instance;
                if (holder == null) {
                    holder = new PrefsHolder(context);
                    instance = holder;
                }
            }
        }
        return holder;
    }

    public SharedPreferences getPreferences() {
        return this.preferences;
    }
}
