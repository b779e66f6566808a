// Stand-in for Mojang's VertexConsumer, not the real code: instead of vertices it takes one recorded draw of a named part at a matrix.
package com.mojang.blaze3d.vertex;

import org.joml.*;

@FunctionalInterface
public interface VertexConsumer {
  void draw(String what, Matrix4f pose);
}
