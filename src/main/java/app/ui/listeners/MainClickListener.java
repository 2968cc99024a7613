/*
 * Handles two clicks on the main screen. Action 0 hands a NavigationCallback with mode 0 to
 * ActionRunner.run; any other value opens AppExtensionActivity on top of the main screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.lanvatro.fenrivio.ui.activity.AppExtensionActivity;
import com.lanvatro.fenrivio.ui.activity.MainActivity;
import helpers.ActionRunner;
import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                int defaultIndex = MainActivity.defaultIndex;
                // Throws if the activity reference is null, before the callback is built.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActionRunner.run(mainActivity, new NavigationCallback(mainActivity, 0));
                return;
            default:
                int defaultIndex2 = MainActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // MainActivity is not finished, so pressing back in AppExtensionActivity returns
                // to it.
                mainActivity.startActivity(new Intent(mainActivity, AppExtensionActivity.class));
                return;

        }
    }
}
