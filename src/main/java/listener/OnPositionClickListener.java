/*
 * Callback through which the position grid reports a tapped position key to its screen.
 */
package listener;

/**
 * Told which position (a RemotePositionItem key such as "bedroom") was tapped in the position grid.
 */
public interface OnPositionClickListener {
    void onPositionClick(String position);
}
