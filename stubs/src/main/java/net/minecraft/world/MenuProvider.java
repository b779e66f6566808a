// Stand-in for Minecraft 1.20.1's MenuProvider, not the real code.
package net.minecraft.world;

import net.minecraft.network.chat.*;
import net.minecraft.world.inventory.*;

public interface MenuProvider extends MenuConstructor {
  Component m_5446_();
}
