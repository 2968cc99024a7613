// Stand-in for the Google Mobile Ads internal callback of a direct intent launch (type only).
package adoverlay;

public interface LaunchCallback {
}
