// Stand-in for Forge 47's TagsUpdatedEvent, not the real code.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.*;

public class TagsUpdatedEvent extends Event {}
