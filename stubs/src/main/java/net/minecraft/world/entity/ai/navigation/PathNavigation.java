// Stand-in for Minecraft 1.20.1 (host API, intermediate names): a mob's navigation and its path.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.level.pathfinder.Path;

public class PathNavigation {
    public Path path;

    public void m_26573_() {
        path = null;
    }

    public boolean m_26571_() {
        return path == null;
    }

    public Path m_26570_() {
        return path;
    }
}
