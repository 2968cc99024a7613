/*
 * Tries three ways in turn to set a view's visibility. It uses the public method on newer
 * platforms and the same hidden method on older ones until that is found missing. After that it
 * writes the view's flags directly.
 */
package transition;

import android.os.Build;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Sets a view's visibility for a transition without the side effects of setVisibility (no
 * relayout, no accessibility event).
 */
public final class ViewHelper {
    private static final int VISIBILITY_MASK = 0x0000000C;
    private static boolean tryHiddenMethod = true;
    private static Field viewFlagsField;

    private ViewHelper() {
    }

    public static void setTransitionVisibility(View view, int visibility) {
        // Public from API 29; hidden but present before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || tryHiddenMethod) {
            try {
                view.setTransitionVisibility(visibility);
                return;
            } catch (NoSuchMethodError e) {
                // Remembered for the process, so every later call on an older platform goes
                // straight to the flags write.
                tryHiddenMethod = false;
            }
        }
        // Last resort: write the visibility bits of the view's flags directly.
        try {
            if (viewFlagsField == null) {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            }
            int flags = viewFlagsField.getInt(view);
            // Only the visibility bits are replaced: VISIBLE 0, INVISIBLE 4 and GONE 8 all fit
            // inside mask 12, so the other flag bits stay unchanged.
            viewFlagsField.setInt(view, (flags & ~VISIBILITY_MASK) | visibility);
        } catch (ReflectiveOperationException e) {
            // The field is absent: the visibility stays as it is.
        }
    }
}
