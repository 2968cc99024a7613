// Stand-in for com.google.android.ump.ConsentDebugSettings (User Messaging Platform, not served by
// Maven Central): the debug settings the splash screen builds for the consent request. The
// stand-in has no debug behaviour, so the settings carry nothing.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    private ConsentDebugSettings() {
    }

    public static class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setDebugGeography(int debugGeography) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
