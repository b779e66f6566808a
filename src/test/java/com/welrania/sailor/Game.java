package com.welrania.sailor;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.chat.contents.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import standin.*;



/** Starts the host for a test class and reads what the player was told. */
final class Game {
  static Host start(String... mods) { return Host.start(mods); }

  static String key(Component line) { return ((TranslatableContents) line.m_214077_()).m_237508_(); }

  /** The key of the last line, or null when none was sent. */
  static String last(List<Component> lines) { return lines.isEmpty() ? null : key(lines.get(lines.size() - 1)); }

  static ItemStack hold(Host host, ItemLike item, int count) { return host.hold(new ItemStack(item, count)); }

  /** The list, after checking it holds exactly four stacks. */
  static <T> List<T> four(List<T> stacks) { org.junit.jupiter.api.Assertions.assertEquals(4, stacks.size()); return stacks; }

  private Game() {}
}
