// Stand-in for Valkyrien Skies 2's ShipForcesInducer, not the real code.
package org.valkyrienskies.core.api.ships;

public interface ShipForcesInducer {
  void applyForces(PhysShip physShip);
}
