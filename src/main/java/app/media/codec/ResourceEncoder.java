package app.media.codec;

/** Writes resource data to a file. */
public interface ResourceEncoder extends FileEncoder {

  /**
   * The returned strategy may depend on the given options.
   */
  int getEncodeStrategy(Options options);
}
