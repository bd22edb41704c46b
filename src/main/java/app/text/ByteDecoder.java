/*
 * Static wrapper that forwards a seed and a byte array to one shared StringCodec.
 */
package app.text;

import codec.StringCodec;

public final class ByteDecoder {
  public static final StringCodec decoder = new StringCodec();

  public static String decode(byte[] seed, byte[] encrypted) {
    return decoder.decode(seed, encrypted);
  }
}
