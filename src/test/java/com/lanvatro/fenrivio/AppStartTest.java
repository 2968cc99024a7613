/*
 * Checks the real start path. The manifest's launcher is SplashScreenActivity, and the application
 * has started Koin before any activity exists. The splash shows its progress view, and after the
 * looper idles it has started RuleActivity, because AppTestCase gives each test fresh preferences.
 */
package com.lanvatro.fenrivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.lanvatro.fenrivio.ui.activity.RuleActivity;
import com.lanvatro.fenrivio.ui.activity.SplashScreenActivity;

import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;

/** The launcher starts under MyApplication and, on a first run, moves on to the rules. */
public class AppStartTest extends AppTestCase {
    @Test
    public void launcherStartsAndOpensRulesOnFirstRun() {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        // getOrNull is non-null only if the application, not the test, has already started Koin.
        assertNotNull(GlobalContext.INSTANCE.getOrNull());

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        assertNotNull(splash.findViewById(R.id.pb_loading));
        // idle lets five seconds of main-looper time pass, so the splash screen's delayed work has
        // run before the next start is read.
        idle();

        assertEquals(RuleActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
