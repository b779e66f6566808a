// Stand-in for Minecraft 1.20.1's PlayerModel, not the real code.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
  public PlayerModel(ModelPart root, boolean slim) { super(root); }
}
