// Stand-in for Forge 47's FMLJavaModLoadingContext, not the real code.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.*;
import net.minecraftforge.eventbus.api.*;

public class FMLJavaModLoadingContext {
  private static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();
  /**
   * One shared bus here, not one per mod.
   */
  private final IEventBus modBus = new EventBus();

  public static FMLJavaModLoadingContext get() { return CONTEXT; }
  public IEventBus getModEventBus() { return modBus; }
}
