/*
 * Adapts an InputStream to ByteReader, reading unsigned bytes, big-endian 16-bit values and byte
 * runs straight from the stream. Nothing is buffered here, so each call consumes stream bytes in
 * order.
 */
package app.media.codec;

import java.io.IOException;
import java.io.InputStream;

import bitmap.ByteReader;
import bitmap.EndOfFileException;

/**
 * InputStream 包装器，提供 Reader 接口。
 */
public final class StreamReader implements ByteReader {
  public final InputStream stream;

  public StreamReader(InputStream stream) {
    this.stream = stream;
  }

  @Override
  public long skip(long total) throws IOException {
    if (total < 0) return 0;
    long toSkip = total;
    while (toSkip > 0) {
      long skipped = stream.skip(toSkip);
      if (skipped > 0) {
        toSkip -= skipped;
      } else {
        // When skip makes no progress, one byte is read to tell a stall from end of stream, and
        // that byte counts toward the skip.
        if (stream.read() == -1) break; // EOF
        else toSkip--;
      }
    }
    // This returns the bytes actually skipped: skip(10) on a stream with 4 bytes left returns 4.
    return total - toSkip;
  }

  @Override
  public short readByte() throws IOException {
    int b = stream.read();
    if (b == -1) throw new EndOfFileException();
    return (short) b;
  }

  @Override
  public int readShort() throws IOException {
    return (readByte() << 8) | readByte();
  }

  @Override
  public int read(int len, byte[] buffer) throws IOException {
    int totalRead = 0;
    int bytesRead = 0;
    while ((totalRead < len) && ((bytesRead = stream.read(buffer, totalRead, len - totalRead)) != -1)) {
      totalRead += bytesRead;
    }
    // Only a read that gets nothing at end of stream throws. A short read returns its partial
    // count, for example 3 of 8 requested.
    if ((totalRead == 0) && (bytesRead == -1)) {
      throw new EndOfFileException();
    }
    return totalRead;
  }
}
