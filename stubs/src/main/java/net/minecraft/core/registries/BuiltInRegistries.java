// Stand-in for Minecraft 1.20.1 (host API, intermediate names): the built-in registries.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    public static final DefaultedRegistry<Block> f_256975_ = Block::id;

    private BuiltInRegistries() {
    }
}
