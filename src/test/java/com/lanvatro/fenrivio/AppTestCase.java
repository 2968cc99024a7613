/*
 * Shared base for the app's tests. Before each test the IR shadow is reset to "emitter present"
 * with no recorded sends. After each test Koin stops, and the DatabaseHelper, PrefsHolder and
 * AppStore singletons are cleared so the next test builds them again. Helpers return the
 * application context, run the main looper through five seconds of simulated time, and take the
 * next started activity.
 */
package com.lanvatro.fenrivio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.ConsumerIrManager;
import android.os.Looper;

import com.lanvatro.fenrivio.database.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import prefs.PrefsHolder;
import store.AppStore;

/**
 * Base of the app's Robolectric tests: the app starts as the manifest says (MyApplication, Koin),
 * each test gets a fresh database and preferences, and IR sends are recorded by {@link IrShadow}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestCase.IrShadow.class)
public abstract class AppTestCase {
    @Before
    public void resetIr() {
        // The shadow's fields are static and outlive a test, so they are reset here before every
        // test.
        IrShadow.emitter = true;
        IrShadow.frequencies.clear();
        IrShadow.patterns.clear();
    }

    @After
    public void stopApp() {
        // Koin must stop before the next test, or the application would fail to start it again in
        // the same JVM.
        GlobalContext.INSTANCE.stopKoin();
        // The database is closed before the reference is dropped, so its connection is released;
        // the null check covers tests that never opened it.
        if (DatabaseHelper.instance != null) {
            DatabaseHelper.instance.close();
        }
        DatabaseHelper.instance = null;
        PrefsHolder.instance = null;
        AppStore.instance = null;
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** The intent of the next activity the given activity started, or null. */
    protected static Intent nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Robolectric has no ConsumerIrManager shadow and no consumer_ir service: this one lets the
     * app's manager be created and records what it transmits.
     */
    @Implements(ConsumerIrManager.class)
    public static class IrShadow {
        /**
         * Tests set this before the code under test asks; hasIrEmitter returns it to every manager
         * instance.
         */
        public static boolean emitter = true;
        /**
         * Each transmit adds its frequency here and its pattern at the same index in patterns, so
         * the two lists always have equal length.
         */
        public static final List<Integer> frequencies = new ArrayList<>();
        public static final List<int[]> patterns = new ArrayList<>();

        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected boolean hasIrEmitter() {
            return emitter;
        }

        @Implementation
        protected void transmit(int carrierFrequency, int[] pattern) {
            frequencies.add(carrierFrequency);
            patterns.add(pattern);
        }
    }
}
