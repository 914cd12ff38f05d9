// Stand-in for Minecraft 1.20.1 (host API, intermediate names): a block with its registry id and its collision box
// (a centred post of some inset and height; full cube by default).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Block {
    private final ResourceLocation id;
    private final double inset;
    private final double height;
    private final BlockState defaultState = new BlockState(this);

    public Block(String name) {
        this(name, 0.0D, 1.0D);
    }

    protected Block(String name, double inset, double height) {
        this.id = new ResourceLocation(name);
        this.inset = inset;
        this.height = height;
    }

    public ResourceLocation id() {
        return id;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public AABB collisionBox(BlockPos pos) {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        return new AABB(x + inset, y, z + inset, x + 1 - inset, y + height, z + 1 - inset);
    }
}
