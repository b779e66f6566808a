// Stand-in for Valkyrien Skies 2's ServerShip, not the real code.
package org.valkyrienskies.core.api.ships;

public interface ServerShip extends Ship {
  <T> T getAttachment(Class<T> type);
  <T> void saveAttachment(Class<T> type, T value);
}
