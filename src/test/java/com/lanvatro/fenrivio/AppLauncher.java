/*
 * Runs the app under Robolectric and dumps its screens to standard output. launch chooses the
 * package's launch intent or a named class and adds string extras. Then, for up to four screens,
 * it builds and resumes the activity, idles the main looper, prints the visible view tree and
 * follows the next started intent. stopKoin runs after each run to clear the global Koin context
 * that the application starts, so it can start again in the same JVM.
 */
package com.lanvatro.fenrivio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command (see README): launches the app under Robolectric as Android does (MyApplication,
 * then the manifest's launcher activity, or the activity named by -Dactivity with -Dextras=k=v,...),
 * idles the main looper and prints each resumed screen's visible views, following the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void launch() throws Exception {
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.lanvatro.fenrivio");
        } else {
            // A name that begins with "." is taken relative to the package; for example,
            // ".ui.activity.RuleActivity" becomes the full class name under it.
            intent = new Intent().setClassName("com.lanvatro.fenrivio",
                    name.startsWith(".") ? "com.lanvatro.fenrivio" + name : name);
        }
        // An empty property splits to one empty string, which is skipped. A pair with no "=", or
        // with "=" in first place, is also skipped: "k=v,bad,=y" adds only k.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        // The loop ends when no activity was started, and in any case after four screens, so
        // screens that keep starting one another cannot loop forever.
        for (int screen = 0; screen < 4 && intent != null; screen++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Advancing five seconds of looper time lets delayed posts, such as a splash timer,
            // run before the views are printed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            System.out.println("== " + type.getName() + (activity.isFinishing() ? " (finishing)" : " (resumed)"));
            print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
            // This takes the next recorded start from the shadow, so the same intent is never
            // followed twice.
            intent = shadowOf(activity).getNextStartedActivity();
            // An implicit intent names no class to load, so it is printed and the walk stops.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("-> started " + intent);
                intent = null;
            }
        }
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Ids whose top byte is zero, such as those from View.generateViewId, have no resource
        // entry, and looking up their name would throw; only resource ids get a name.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
