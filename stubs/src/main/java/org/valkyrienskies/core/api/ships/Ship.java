// Stand-in for Valkyrien Skies 2's Ship, not the real code.
package org.valkyrienskies.core.api.ships;

import org.valkyrienskies.core.api.ships.properties.*;

public interface Ship {
  long getId();
  ShipTransform getTransform();
}
