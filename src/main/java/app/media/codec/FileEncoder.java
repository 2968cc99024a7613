package app.media.codec;

import java.io.File;

/**
 * Writes arbitrary data to a file; the boolean reports the outcome.
 */
public interface FileEncoder {
    /**
     * Writes the data to the given file.
     *
     * @param data    The data to write.
     * @param file    The File to write the data to.
     * @param options The set of options to apply to the encoder.
     */
    boolean encode(Object data, File file, Options options);
}
