/*
 * The AtomicReference lets threads swap the shared scratch array in and out atomically; the
 * private constructor keeps the class from being instantiated.
 */
package bufferutil;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared state of the ByteBuffer copy helpers.
 */
public final class ByteBuffers {
    /** A reusable scratch byte array for buffer copies; null while none is held. */
    public static final AtomicReference<byte[]> bufferRef = new AtomicReference<>();

    private ByteBuffers() {
    }
}
