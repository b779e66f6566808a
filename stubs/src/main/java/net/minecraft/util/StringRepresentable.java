// Stand-in for Minecraft 1.20.1's StringRepresentable, not the real code.
package net.minecraft.util;

public interface StringRepresentable {
  String m_7912_();
}
