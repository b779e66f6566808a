// Stand-in for Forge 47's DistExecutor, not the real code; the host is a client with its own server.
package net.minecraftforge.fml;

import java.util.function.*;
import net.minecraftforge.api.distmarker.*;

public class DistExecutor {
  public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) { if (dist == Dist.CLIENT) toRun.get().run(); }
}
