/*
 * Immutable holder: fields are set once by the constructor, and irCodes is the very ArrayList
 * passed in, so later changes to that list show through.
 */
package app.remote.control;

import com.lanvatro.fenrivio.model.Remote;

import java.util.ArrayList;

/**
 * Payload of listEvents: every command row of one model, the loading flag, or an error message.
 */
public final class IrCodeResult {
    public final boolean isLoading;
    public final ArrayList<Remote> irCodes;
    public final String message;

    public IrCodeResult(boolean isLoading, ArrayList<Remote> irCodes, String message) {
        this.isLoading = isLoading;
        this.irCodes = irCodes;
        this.message = message;
    }
}
