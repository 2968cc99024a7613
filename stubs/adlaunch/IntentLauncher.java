// Stand-in for the Google Mobile Ads internal launcher of an ad's own intent (no registry serves
// it). No ad ever loads here, so there is no ad intent to launch: launch reports false.
package adlaunch;

import android.content.Context;

import adoverlay.LaunchCallback;
import adoverlay.LaunchIntentInfo;

public class IntentLauncher {
    public static boolean launch(Context context, LaunchIntentInfo info, Object adData, LaunchCallback callback) {
        return false;
    }
}
