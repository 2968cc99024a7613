/*
 * Binds two buttons of ModelContainerActivity1. Action 0 closes the screen, and any other action
 * opens CheckIrActivity over it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.lanvatro.fenrivio.ui.activity.CheckIrActivity;
import com.lanvatro.fenrivio.ui.activity.ModelContainerActivity1;

public final class ModelContainerClickListener implements View.OnClickListener {
    public final int action;
    public final ModelContainerActivity1 activity;

    public ModelContainerClickListener(ModelContainerActivity1 modelContainerActivity1, int i) {
        this.action = i;
        this.activity = modelContainerActivity1;
    }

    @Override
    public final void onClick(View view) {
        ModelContainerActivity1 modelContainerActivity1 = this.activity;
        switch (action) {
            case 0:
                int defaultIndex = ModelContainerActivity1.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(modelContainerActivity1, "this$0");
                // finish() pops this screen and returns to whatever started it; no result is set
                // first.
                modelContainerActivity1.finish();
                return;
            default:
                int defaultIndex2 = ModelContainerActivity1.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(modelContainerActivity1, "this$0");
                // ModelContainerActivity1 stays on the back stack, so leaving CheckIrActivity
                // lands back on the model pager with its tabs and pages as they were.
                modelContainerActivity1.startActivity(new Intent(modelContainerActivity1, CheckIrActivity.class));
                return;

        }
    }
}
