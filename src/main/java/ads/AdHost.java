package ads;

/**
 * Marks a screen that shows a banner ad.
 */
public interface AdHost {
}
