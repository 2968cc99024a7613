/*
 * The kind given at construction decides how host is cast, so host must be a DbRemoteActivity for
 * kind 0 and a JsonRemoteActivity otherwise, or the cast throws ClassCastException.
 */
package app.ui.listeners;

import com.lanvatro.fenrivio.lib.tickseekbar.TickSeekBar;
import com.lanvatro.fenrivio.ui.activity.DbRemoteActivity;
import com.lanvatro.fenrivio.ui.activity.JsonRemoteActivity;

import base.NavigationHost;

/**
 * Fan-speed bar (sb_fan_speed) of the remote screens. Its ticks are, in order, low, medium, high
 * and auto. A move to a tick stores the speed in remoteState, then sends it: kind 0
 * (DbRemoteActivity) through RemoteViewModel.runCommand, which looks up the fan remote of the
 * loaded list; kind 1 (JsonRemoteActivity) as the key of the remote's JSON, as swing does.
 */
public final class FanSpeedSeekListener implements TickSeekBar.OnSeekChangeListener {
    /** The values RemoteIrController.findFanRemote tests, by tick. */
    public static final String[] FAN_SPEEDS = {"FAN_LOW", "FAN_MED", "FAN_HIGH", "FAN_AUTO"};

    public final int kind;
    public final NavigationHost host;

    public FanSpeedSeekListener(NavigationHost navigationHost, int kind) {
        this.kind = kind;
        this.host = navigationHost;
    }

    @Override
    public void onSeeking(TickSeekBar.SeekParams seekParams) {
        // The tick indexes FAN_SPEEDS directly, so the bar must have ticks 0 to 3; a thumb at 2
        // gives "FAN_HIGH".
        int tick = seekParams.thumbPosition;
        switch (this.kind) {
            case 0:
                DbRemoteActivity dbRemoteActivity = (DbRemoteActivity) this.host;
                // The speed is written into remoteState before runCommand, which receives that
                // state and uses it for the lookup.
                dbRemoteActivity.remoteState.setFanSpeed(FAN_SPEEDS[tick]);
                dbRemoteActivity.getViewModel().runCommand(dbRemoteActivity.remoteState, dbRemoteActivity.itemList);
                return;
            default:
                // Any kind other than 0 takes this branch.
                JsonRemoteActivity jsonRemoteActivity = (JsonRemoteActivity) this.host;
                jsonRemoteActivity.remoteState.setFanSpeed(FAN_SPEEDS[tick]);
                jsonRemoteActivity.sendCommand(FAN_SPEEDS[tick]);
                return;
        }
    }

    /**
     * Touch start and stop do nothing; every send happens in onSeeking.
     */
    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {
    }
}
