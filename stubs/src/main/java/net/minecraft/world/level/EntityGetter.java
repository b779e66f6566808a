// Stand-in for Minecraft 1.20.1's EntityGetter, not the real code.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;

public interface EntityGetter {
  <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);
  List<? extends Player> m_6907_();
  default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> !e.m_5833_()); }
}
