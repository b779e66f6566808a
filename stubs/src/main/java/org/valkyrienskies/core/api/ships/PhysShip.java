// Stand-in for Valkyrien Skies 2's PhysShip, not the real code.
package org.valkyrienskies.core.api.ships;

import org.joml.*;

public interface PhysShip {
  void applyInvariantForce(Vector3dc force);
}
