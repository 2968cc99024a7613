/*
 * One call reads from the stream's start and returns the value; read failures surface as
 * IOException.
 */
package app.media.codec;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one int (such as an orientation) from the start of an image stream; byte arrays it needs
 * come from the pool.
 */
public interface HeaderParser {
  int parse(InputStream stream, ArrayPool arrayPool) throws IOException;
}
