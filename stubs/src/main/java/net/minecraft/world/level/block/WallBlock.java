// Stand-in for Minecraft 1.20.1 (host API, intermediate names): walls (posts 1.5 high).
package net.minecraft.world.level.block;

public class WallBlock extends Block {
    public WallBlock(String name) {
        super(name, 0.25D, 1.5D);
    }
}
