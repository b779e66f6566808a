// Stand-in for Valkyrien Skies 2's LoadedServerShip, not the real code.
package org.valkyrienskies.core.api.ships;

public interface LoadedServerShip extends ServerShip {}
