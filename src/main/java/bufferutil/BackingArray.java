/*
 * Groups an array with its offset and limit so the three travel together; the constructor stores
 * them without checks.
 */
package bufferutil;

/**
 * The array behind a ByteBuffer and the slice of it that holds the buffer's data.
 */
public final class BackingArray {
    public final byte[] array;
    public final int offset;
    public final int limit;

    public BackingArray(byte[] array, int offset, int limit) {
        this.array = array;
        this.offset = offset;
        this.limit = limit;
    }
}
