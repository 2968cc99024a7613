/*
 * Holder with final fields set once by the constructor; a null remote is the no-match case, so
 * readers must check it before use.
 */
package app.remote.control;

import com.lanvatro.fenrivio.model.Remote;

/**
 * Payload of remoteEvents: the command row to transmit (null when no row matched), the loading
 * flag, or an error message.
 */
public final class RemoteResult {
    public final boolean isLoading;
    public final Remote remote;
    public final String message;

    public RemoteResult(boolean isLoading, Remote remote, String message) {
        this.isLoading = isLoading;
        this.remote = remote;
        this.message = message;
    }
}
