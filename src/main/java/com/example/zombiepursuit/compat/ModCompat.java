/*
 * Holds mod ids and whether each mod is loaded. The flags are read from ModList once, when this
 * class is first initialized, and keep that value afterwards.
 */
package com.example.zombiepursuit.compat;

import net.minecraftforge.fml.ModList;

public final class ModCompat {
    public static final String CRAWLMOD_ID = "crawlmod";

    public static final boolean CRAWLMOD_LOADED =
        ModList.get().isLoaded(CRAWLMOD_ID);

    public static final String ENHANCEDAI_ID =
        "enhancedai";

    public static final boolean ENHANCEDAI_LOADED =
        ModList.get().isLoaded(ENHANCEDAI_ID);

    private ModCompat() {}
}
