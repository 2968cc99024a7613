/*
 * Turns layout suppression of a ViewGroup on or off by calling the platform method directly, and
 * stops trying once that call fails to link.
 */
package views;

import android.os.Build;
import android.view.ViewGroup;

/**
 * Stops (and restarts) layout passes of a ViewGroup while a transition animates its children.
 */
public final class LayoutSuppressor {
    private static boolean tryHiddenMethod = true;

    private LayoutSuppressor() {
    }

    public static void suppressLayout(ViewGroup group, boolean suppress) {
        // Public from API 29; hidden but present before that, so the call may fail to link.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || tryHiddenMethod) {
            try {
                group.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                // Once linking fails, the flag stays false for the rest of the process, so every
                // later call below API 29 does nothing.
                tryHiddenMethod = false;
            }
        }
    }
}
