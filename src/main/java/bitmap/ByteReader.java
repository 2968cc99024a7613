package bitmap;

import java.io.IOException;

/**
 * Sequential reader of image header bytes. Shorts are big-endian; bytes come back as 0..255.
 */
public interface ByteReader {

  /** Skips up to total bytes and returns how many were skipped. */
  long skip(long total) throws IOException;

  /** Reads one unsigned byte; throws EndOfFileException at the end. */
  short readByte() throws IOException;

  /** Reads a big-endian unsigned short from the next two bytes. */
  int readShort() throws IOException;

  /** Reads up to len bytes into buffer from index 0 and returns the count read. */
  int read(int len, byte[] buffer) throws IOException;
}
