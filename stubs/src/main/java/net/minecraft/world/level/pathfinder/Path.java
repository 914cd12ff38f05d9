// Stand-in for Minecraft 1.20.1 (host API, intermediate names): a path.
package net.minecraft.world.level.pathfinder;

public class Path {
}
