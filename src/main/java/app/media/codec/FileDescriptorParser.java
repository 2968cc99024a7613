/*
 * Runs a HeaderParser over the file behind a rewindable parcel file descriptor, wrapped in a
 * buffered stream whose arrays come from the shared ArrayPool. The descriptor is rewound before
 * reading and again in the finally block, so the next reader starts at the beginning whether
 * parsing succeeds or throws.
 */
package app.media.codec;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class FileDescriptorParser implements ImageParser {
  public final com.bumptech.glide.load.data.ParcelFileDescriptorRewinder source;
  public final ArrayPool arrayPool;

  public FileDescriptorParser(com.bumptech.glide.load.data.ParcelFileDescriptorRewinder source, ArrayPool arrayPool) {
    this.source = source;
    this.arrayPool = arrayPool;
  }

  @Override
  public int parse(HeaderParser parser) throws IOException {
    RecyclableBufferedInputStream reader = null;
    try {
      FileInputStream fileInputStream = new FileInputStream(source.rewindAndGet().getFileDescriptor());
      reader = new RecyclableBufferedInputStream(fileInputStream, arrayPool);
      return parser.parse(reader, arrayPool);
    } finally {
      // reader stays null if opening the file stream threw, and then there is nothing to release.
      if (reader != null) {
        reader.release();
      }
      source.rewindAndGet();
    }
  }

}
