// Stand-in for the Google Mobile Ads internal service registry (no registry serves it). Only the
// members DataFetcherFactory.launchOverlay reads.
package adsinternal;

import adlaunch.IntentLauncher;
import adutil.ActivityStarter;

public class AdServices {
    public static final AdServices instance = new AdServices();

    public final IntentLauncher intentLauncher = new IntentLauncher();
    public final ActivityStarter activityStarter = new ActivityStarter();
}
