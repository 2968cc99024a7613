/*
 * Because it extends IOException, any handler for the reader's IOException also catches it.
 */
package bitmap;

import java.io.IOException;

/** Thrown by a ByteReader when the data ends before the requested bytes. */
public final class EndOfFileException extends IOException {

  public EndOfFileException() {
    super("Unexpectedly reached end of a file");
  }
}
