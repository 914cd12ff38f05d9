// Stand-in for Minecraft 1.20.1 (host API, intermediate names): fences (posts 1.5 high).
package net.minecraft.world.level.block;

public class FenceBlock extends Block {
    public FenceBlock(String name) {
        super(name, 0.375D, 1.5D);
    }
}
