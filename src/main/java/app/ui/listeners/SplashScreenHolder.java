/*
 * Holds one SplashScreenActivity reference, set in the constructor and kept final for the holder's
 * lifetime.
 */
package app.ui.listeners;

import com.lanvatro.fenrivio.ui.activity.SplashScreenActivity;

public final class SplashScreenHolder {
    public final SplashScreenActivity activity;

    public SplashScreenHolder(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }
}
