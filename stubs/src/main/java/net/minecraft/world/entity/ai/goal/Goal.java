// Stand-in for Minecraft 1.20.1's Goal, not the real code; goals are kept in their selectors and not run.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {}
