// Stand-in for Minecraft 1.20.1's ModelPart, not the real code: each render records one draw per box at its transformed pose.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public final class ModelPart {
  public float f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_;
  public boolean f_104207_ = true;
  private final String name;
  private final int boxes;
  private final Map<String, ModelPart> children;

  public ModelPart(String name, int boxes, Map<String, ModelPart> children, PartPose pose) {
    this.name = name; this.boxes = boxes; this.children = children;
    f_104200_ = pose.x(); f_104201_ = pose.y(); f_104202_ = pose.z();
  }

  public ModelPart m_171324_(String child) {
    ModelPart part = children.get(child);
    if (part == null) throw new NoSuchElementException("Can't find part " + child);
    return part;
  }

  /**
   * Records one draw per box instead of emitting vertices; the pose still moves by sixteenths and
   * turns Z, Y, X, as in the game.
   */
  public void m_104306_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
    if (!f_104207_) return;
    pose.m_85836_();
    pose.m_85837_(f_104200_ / 16, f_104201_ / 16, f_104202_ / 16);
    pose.pose().rotateZYX(f_104205_, f_104204_, f_104203_);
    for (int i = 0; i < boxes; i++) consumer.draw("part " + name + " " + i, pose.pose());
    for (ModelPart child : children.values()) child.m_104306_(pose, consumer, light, overlay, r, g, b, a);
    pose.m_85849_();
  }
}
