// Stand-in for the crawl mod (mod id crawlmod), an optional mod: its per-mob crawling capability.
package com.crawlmod.capability;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Mob;

public class CrawlCapability {
    private static final Map<Mob, CrawlCapability> ATTACHED = new WeakHashMap<>();

    private boolean crawling;

    public static Optional<CrawlCapability> get(Mob mob) {
        return Optional.of(ATTACHED.computeIfAbsent(mob, attached -> new CrawlCapability()));
    }

    public boolean isCrawling() {
        return crawling;
    }

    public void setCrawling(boolean crawling) {
        this.crawling = crawling;
    }
}
