/*
 * Binds two buttons of ModelContainerActivity2. Action 0 closes the screen, and any other value
 * starts CheckIrActivity above it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.lanvatro.fenrivio.ui.activity.CheckIrActivity;
import com.lanvatro.fenrivio.ui.activity.ModelContainerActivity2;

public final class ModelContainerClickListener2 implements View.OnClickListener {
    public final int action;
    public final ModelContainerActivity2 activity;

    public ModelContainerClickListener2(ModelContainerActivity2 modelContainerActivity2, int i) {
        this.action = i;
        this.activity = modelContainerActivity2;
    }

    @Override
    public final void onClick(View view) {
        ModelContainerActivity2 modelContainerActivity2 = this.activity;
        switch (action) {
            case 0:
                int i = ModelContainerActivity2.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(modelContainerActivity2, "this$0");
                // Ends this screen without setting a result, so control goes back to the activity
                // that opened it.
                modelContainerActivity2.finish();
                return;
            default:
                int i2 = ModelContainerActivity2.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(modelContainerActivity2, "this$0");
                // This activity is left running underneath, so backing out of CheckIrActivity
                // shows ModelContainerActivity2 again.
                modelContainerActivity2.startActivity(new Intent(modelContainerActivity2, CheckIrActivity.class));
                return;

        }
    }
}
