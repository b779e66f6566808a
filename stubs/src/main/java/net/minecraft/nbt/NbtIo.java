// Stand-in for Minecraft 1.20.1's NbtIo, not the real code: reads the gzip binary NBT format.
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.*;

public class NbtIo {
  public static CompoundTag m_128939_(InputStream in) throws IOException {
    DataInputStream data = new DataInputStream(new GZIPInputStream(in));
    if (data.readByte() != 10) throw new IOException("Root tag must be a compound");
    data.readUTF();
    return (CompoundTag) read(data, (byte) 10);
  }

  private static Tag read(DataInput in, byte type) throws IOException {
    switch (type) {
      case 1: return new NumericTag(type, in.readByte());
      case 2: return new NumericTag(type, in.readShort());
      case 3: return new NumericTag(type, in.readInt());
      case 4: return new NumericTag(type, in.readLong());
      case 5: return new NumericTag(type, in.readFloat());
      case 6: return new NumericTag(type, in.readDouble());
      case 8: return StringTag.m_129297_(in.readUTF());
      case 9: {
        byte element = in.readByte();
        ListTag list = new ListTag();
        for (int i = in.readInt(); i > 0; i--) list.add(read(in, element));
        return list;
      }
      case 10: {
        CompoundTag tag = new CompoundTag();
        for (byte t = in.readByte(); t != 0; t = in.readByte()) tag.m_128365_(in.readUTF(), read(in, t));
        return tag;
      }
      case 11: {
        int[] values = new int[in.readInt()];
        for (int i = 0; i < values.length; i++) values[i] = in.readInt();
        return new IntArrayTag(values);
      }
      // Byte arrays (7) and long arrays (12) land here and fail, though Minecraft reads both.
      default: throw new IOException("Unsupported tag type " + type);
    }
  }
}
