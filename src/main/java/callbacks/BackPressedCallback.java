/*
 * One OnBackPressedCallback class serves three screens, and any kind other than 3 simply finishes
 * the activity. It is created enabled, so once added to a dispatcher it handles every back press.
 */
package callbacks;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.lanvatro.fenrivio.R;
import com.lanvatro.fenrivio.ui.activity.MainActivity;

/**
 * Back handling registered on a screen's back dispatcher. Kinds 1 (DbRemoteActivity) and 2
 * (JsonRemoteActivity) leave the screen. Kind 3 (MainActivity) exits only on a second press
 * within EXIT_INTERVAL_MS of the first; the first press shows a hint and records its time in
 * lastBackPressTime.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public static final long EXIT_INTERVAL_MS = 2000L;
    public final Activity activity;
    public final int kind;

    public BackPressedCallback(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (this.kind) {
            case 3: {
                MainActivity mainActivity = (MainActivity) this.activity;
                long now = System.currentTimeMillis();
                // Example: a first press at 10000 ms stores 10000. A second press at 11500 gives
                // 1500, which is below 2000, so the activity finishes. A press at 12500 gives
                // 2500, so it only shows the hint again and restarts the window from 12500. While
                // lastBackPressTime is still 0, the difference is far above 2000, so the first
                // press shows the hint.
                if (now - mainActivity.lastBackPressTime < EXIT_INTERVAL_MS) {
                    mainActivity.finish();
                    return;
                }
                mainActivity.lastBackPressTime = now;
                Toast.makeText(mainActivity, R.string.text_press_again_to_exit, Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                this.activity.finish();
                return;
        }
    }
}
