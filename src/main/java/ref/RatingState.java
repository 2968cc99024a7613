/*
 * Mutable box letting two callbacks share one rating, which starts at 0.
 */
package ref;

/**
 * The rating chosen in the rating dialog, shared by the rating bar's listener (writer) and the
 * dialog's send button (reader).
 */
public final class RatingState {
    public int value;
}
