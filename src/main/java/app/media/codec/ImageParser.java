package app.media.codec;

import java.io.IOException;

/** Reads a value from image data using the given parser. */
public interface ImageParser {
  /**
   * Returns the int that the parser reads; its meaning depends on the parser.
   */
  int parse(HeaderParser parser) throws IOException;
}
