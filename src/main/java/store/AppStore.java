/*
 * Process-wide holder of a single context.
 */
package store;

import android.content.Context;

/**
 * The app-wide store, one per process (DataFetcherFactory.getSingleton creates it). It keeps the
 * application context, never an Activity's.
 */
public final class AppStore {
    /** The single instance, set once by DataFetcherFactory.getSingleton. */
    public static volatile AppStore instance;

    public final Context context;

    public AppStore(Context context) {
        // getApplicationContext is taken even when an activity is passed, so the instance can
        // outlive every screen without holding one.
        this.context = context.getApplicationContext();
    }
}
