package app.media.codec;

import java.io.FileInputStream;
import java.io.IOException;

import bitmap.RecyclableBufferedInputStream;
import pool.ArrayPool;

/**
 * Parses image headers from a file descriptor, buffering the file stream with arrays from the
 * pool.
 */
public final class FileDescriptorParser implements ImageParser {
  public final com.bumptech.glide.load.data.n_2 source;
  public final ArrayPool arrayPool;

  public FileDescriptorParser(com.bumptech.glide.load.data.n_2 source, ArrayPool arrayPool) {
    this.source = source;
    this.arrayPool = arrayPool;
  }

  @Override
  public int parse(HeaderParser parser) throws IOException {
    RecyclableBufferedInputStream reader = null;
    try {
      FileInputStream fileInputStream = new FileInputStream(source.a().getFileDescriptor());
      reader = new RecyclableBufferedInputStream(fileInputStream, arrayPool);
      return parser.parse(reader, arrayPool);
    } finally {
      if (reader != null) {
        // Runs even when parsing throws, so the buffered stream is always released once created.
        reader.release();
      }
      source.a();
    }
  }

}
