// Stand-in for the Google Mobile Ads internal utility that starts the ad activity (no registry
// serves it). Starts the intent as given.
package adutil;

import android.content.Context;
import android.content.Intent;

public class ActivityStarter {
    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
