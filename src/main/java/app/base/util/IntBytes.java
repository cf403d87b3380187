/*
 * Converts an int into a four-byte array.
 */
package app.base.util;

import org.jetbrains.annotations.NotNull;

public final class IntBytes {
  // big-endian byte order
  @NotNull
  public static byte[] toBytes(int value) {
    byte[] bytes = new byte[4];

    for(int index = 0; index < 4; ++index) {
      // The shifts are 24, 16, 8 and 0. For example, 258 (0x00000102) gives {0,0,1,2}, and -1
      // gives four bytes of value -1.
      int shift = 8 * (3 - index);
      bytes[index] = (byte)(value >> shift & 255);
    }

    return bytes;
  }
}
