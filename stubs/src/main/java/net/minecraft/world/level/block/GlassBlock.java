// Stand-in for Minecraft 1.20.1 (host API, intermediate names): glass.
package net.minecraft.world.level.block;

public class GlassBlock extends AbstractGlassBlock {
    public GlassBlock(String name) {
        super(name);
    }
}
