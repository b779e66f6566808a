// Stand-in for Minecraft 1.20.1's FriendlyByteBuf, not the real code: a growable byte buffer with var-ints and length-capped UTF-8.
package net.minecraft.network;

import java.io.*;
import java.nio.charset.*;

public class FriendlyByteBuf {
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private byte[] in;
  private int reader;

  public FriendlyByteBuf m_130130_(int value) {
    while ((value & ~0x7F) != 0) { out.write(value & 0x7F | 0x80); value >>>= 7; }
    out.write(value);
    return this;
  }

  public int m_130242_() {
    int value = 0;
    for (int shift = 0; ; shift += 7) {
      if (shift >= 35) throw new IllegalStateException("VarInt too big");
      byte b = next();
      value |= (b & 0x7F) << shift;
      if ((b & 0x80) == 0) return value;
    }
  }

  public FriendlyByteBuf m_130072_(String text, int maxLength) {
    // Throws IllegalStateException, not Minecraft's EncoderException, and skips its cap on encoded
    // bytes.
    if (text.length() > maxLength) throw new IllegalStateException("String too big (was " + text.length() + " characters, max " + maxLength + ")");
    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
    m_130130_(bytes.length);
    out.writeBytes(bytes);
    return this;
  }

  public String m_130136_(int maxLength) {
    int length = m_130242_();
    if (length > maxLength * 3) throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed");
    String text = new String(bytes(), reader, length, StandardCharsets.UTF_8);
    reader += length;
    if (text.length() > maxLength) throw new IllegalStateException("The received string length is longer than maximum allowed");
    return text;
  }

  /**
   * Snapshots written bytes at the first read; later writes stay unread, unlike a Netty buffer.
   */
  private byte[] bytes() { if (in == null) in = out.toByteArray(); return in; }
  private byte next() { if (reader >= bytes().length) throw new IndexOutOfBoundsException("Buffer read past its end"); return bytes()[reader++]; }
}
