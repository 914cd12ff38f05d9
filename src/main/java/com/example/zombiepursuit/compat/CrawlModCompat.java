/*
 * Asks the crawl mod's capability whether a mob is crawling, and gives false when the mob carries
 * no such capability.
 */
package com.example.zombiepursuit.compat;

import com.crawlmod.capability.CrawlCapability;

import net.minecraft.world.entity.Mob;

public final class CrawlModCompat {
    private CrawlModCompat() {
    }

    public static boolean isCrawling(Mob mob) {
        return CrawlCapability.get(mob)
            .map(CrawlCapability::isCrawling)
            .orElse(false);
    }
}
