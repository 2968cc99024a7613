/*
 * Gives screens one entry point for running an action, which it calls directly, so any exception
 * from the action reaches the caller.
 */
package helpers;

import android.app.Activity;

import callbacks.ActionListener;

/**
 * Runs a screen's action (add remote, rule to language, open a saved remote). Nothing is shown
 * in between, so the action runs at once on the calling thread.
 */
public final class ActionRunner {
    private ActionRunner() {
    }

    public static void run(Activity activity, ActionListener action) {
        action.onAction();
    }
}
