// Stand-in for Forge 47's ICondition, not the real code.
package net.minecraftforge.common.crafting.conditions;

import net.minecraft.resources.*;

public interface ICondition {
  ResourceLocation getID();
  boolean test(IContext context);

  interface IContext {
    IContext EMPTY = new IContext() {};
  }
}
