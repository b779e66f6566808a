package com.welrania.sailor.compat;

/**
 * Runs first in the mod constructor, before any register is attached to the mod bus, so a repair
 * made here is in place before Sailor registers anything. The current pack needs none.
 */
public final class PackRepairs {
    public static void prepare() {
    }

    private PackRepairs() {}
}
