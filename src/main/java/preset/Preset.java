/*
 * Immutable holder for one preset number set at construction.
 */
package preset;

/** A numbered preset; the number identifies it. */
public final class Preset {
    public final int value;

    public Preset(int value) {
        this.value = value;
    }
}
