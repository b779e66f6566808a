// Stand-in for Valkyrien Skies 2's ShipTransform, not the real code.
package org.valkyrienskies.core.api.ships.properties;

import org.joml.*;

public interface ShipTransform {
  Matrix4dc getShipToWorld();
}
