// Stand-in for Minecraft 1.20.1 (host API, intermediate names): the glass kinds.
package net.minecraft.world.level.block;

public abstract class AbstractGlassBlock extends Block {
    public AbstractGlassBlock(String name) {
        super(name);
    }
}
