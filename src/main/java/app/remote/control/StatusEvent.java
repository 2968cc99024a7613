/*
 * Holder with final fields set once by the constructor, the same shape as DeviceNamesResult; list
 * is raw, so readers cast its rows themselves.
 */
package app.remote.control;

import java.util.List;

/**
 * Payload of statusEvents: the saved remotes (AcSaved rows) for the home list, or the loading flag,
 * or the message of a failed read.
 */
public final class StatusEvent {
    public final String message;
    public final List list;
    public final boolean isLoading;

    public StatusEvent(String message, List list, boolean isLoading) {
        this.message = message;
        this.list = list;
        this.isLoading = isLoading;
    }
}
