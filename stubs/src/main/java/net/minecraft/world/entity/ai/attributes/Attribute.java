// Stand-in for Minecraft 1.20.1 (host API, intermediate names): an attribute.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
