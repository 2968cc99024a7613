/*
 * Holder with final fields set once by the constructor; names keeps the caller's ArrayList by
 * reference, so later changes to it show here.
 */
package app.remote.control;

import java.util.ArrayList;

/**
 * Payload of commandEvents: the distinct model names of one brand, the loading flag, or an error
 * message.
 */
public final class ModelNamesResult {
    public final boolean isLoading;
    public final ArrayList<String> names;
    public final String message;

    public ModelNamesResult(boolean isLoading, ArrayList<String> names, String message) {
        this.isLoading = isLoading;
        this.names = names;
        this.message = message;
    }
}
