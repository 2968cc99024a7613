/*
 * Reads unsigned bytes, big-endian 16-bit values and byte runs from a ByteBuffer, and each call
 * advances the position. rewindAndGet hands back the same buffer rewound to the start. Single-byte
 * reads past the limit throw EndOfFileException, while skip and read stop at what remains.
 */
package app.media.codec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import bitmap.ByteReader;
import bitmap.EndOfFileException;

/**
 * ByteBuffer 的 Reader 封装，正确跟踪位置。
 */
public final class BufferReader implements ByteReader, com.bumptech.glide.load.data.DataRewinder<ByteBuffer> {
  public final ByteBuffer buffer;

  public BufferReader(int length, byte[] bytes) {
    // Only the first length bytes can be read, and a length above bytes.length makes limit throw
    // IllegalArgumentException.
    buffer = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(length);
  }

  @Override
  public long skip(long total) {
    // The minimum never exceeds remaining(), so the int cast cannot overflow: with 3 bytes left,
    // skip(10) moves 3 and returns 3.
    int toSkip = (int) Math.min(buffer.remaining(), total);
    ((Buffer) buffer).position(buffer.position() + toSkip);
    return toSkip;
  }

  @Override
  public short readByte() throws EndOfFileException {
    if (buffer.remaining() < 1) {
      throw new EndOfFileException();
    }
    return (short) (buffer.get() & 0xFF);  
  }

  @Override
  public void cleanup() {
    // Do nothing.
  }

  @Override
  public int readShort() throws EndOfFileException {
    // Java evaluates the left operand first, so the first byte becomes the high half: bytes 0x12
    // then 0x34 give 0x1234.
    return (readByte() << 8) | readByte();  
  }

  @Override
  public ByteBuffer rewindAndGet() {
    ((Buffer) buffer).position(0);
    return buffer;
  }

  @Override
  public int read(int len, byte[] buffer) {
    int r = Math.min(len, this.buffer.remaining());
    // This is also reached when len is 0, so a zero-length request returns -1 even with bytes
    // left.
    if (r == 0) {
      return -1;
    }
    this.buffer.get(buffer, 0 /*offset*/, r);
    return r;
  }

  /**
   * 读取指定位置的一个 short，剩余字节不足时返回 -1。
   */
  public short peekShort(int offset) {
    // 避免越界
    return buffer.remaining() - offset >= 2 ? buffer.getShort(offset) : (short) -1;
  }

  public BufferReader(ByteBuffer buffer) {
    this.buffer = buffer;
    buffer.order(ByteOrder.BIG_ENDIAN);
  }

  public BufferReader(ByteBuffer buffer, int unused) {
    this.buffer = buffer;
  }
}
