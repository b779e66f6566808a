// Stand-in for Forge 47's NetworkRegistry, not the real code.
package net.minecraftforge.network;

import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraftforge.network.simple.*;

public class NetworkRegistry {
  /** Both sides of the stand-in speak the channel's own version, so it is open when both acceptors take it. */
  public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
    return new SimpleChannel(name, clientAccepts.test(version.get()) && serverAccepts.test(version.get()));
  }
}
