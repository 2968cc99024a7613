// Stand-in for the Google Mobile Ads internal description of an intent an ad launches directly
// (no registry serves it). Only the fields DataFetcherFactory.launchOverlay reads.
package adoverlay;

public class LaunchIntentInfo {
    public boolean useActivityContext;
    public LaunchCallback launchCallback;
}
