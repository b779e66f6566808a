// Stand-in for Forge 47's FMLCommonSetupEvent, not the real code.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.*;
import net.minecraftforge.eventbus.api.*;

public class FMLCommonSetupEvent extends Event {
  public final List<Runnable> work = new ArrayList<>();

  public CompletableFuture<Void> enqueueWork(Runnable work) { this.work.add(work); return new CompletableFuture<>(); }
}
