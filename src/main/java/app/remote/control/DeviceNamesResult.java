/*
 * Immutable holder with no logic: each field is set once by the constructor; list is a raw List,
 * so readers cast its elements themselves.
 */
package app.remote.control;

import java.util.List;

/**
 * Payload of deviceNameEvents: the device-name list of the brand picker (database brands marked
 * "(1)", then the JSON brands), the loading flag, or the message of a failed read.
 */
public final class DeviceNamesResult {
    public final String message;
    public final List list;
    public final boolean isLoading;

    public DeviceNamesResult(String message, List list, boolean isLoading) {
        this.message = message;
        this.list = list;
        this.isLoading = isLoading;
    }
}
