// Stand-in for Minecraft 1.20.1 (host API, intermediate names): iron bars and glass panes (thin posts).
package net.minecraft.world.level.block;

public class IronBarsBlock extends Block {
    public IronBarsBlock(String name) {
        super(name, 0.4375D, 1.0D);
    }
}
