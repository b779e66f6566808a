// Stand-in for Minecraft 1.20.1's Drowned, not the real code.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Drowned extends Monster {
  public Drowned(EntityType<? extends Drowned> type, Level level) { super(type, level); }
}
