// Stand-in for Minecraft 1.20.1 (host API, intermediate names): the blocks a small world is built of, by name.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps seven blocks by path in a map, which vanilla's Blocks class lacks.
 */
public final class Blocks {
    public static final Map<String, Block> BY_NAME = new LinkedHashMap<>();
    public static final Block AIR = add(new Block("air"));
    public static final Block STONE = add(new Block("stone"));
    public static final Block GLASS = add(new GlassBlock("glass"));
    public static final Block GLASS_PANE = add(new IronBarsBlock("glass_pane"));
    public static final Block IRON_BARS = add(new IronBarsBlock("iron_bars"));
    public static final Block OAK_FENCE = add(new FenceBlock("oak_fence"));
    public static final Block COBBLESTONE_WALL = add(new WallBlock("cobblestone_wall"));

    private Blocks() {
    }

    private static Block add(Block block) {
        BY_NAME.put(block.id().path(), block);
        return block;
    }
}
