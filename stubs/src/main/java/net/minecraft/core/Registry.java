// Stand-in for Minecraft 1.20.1 (host API, intermediate names): a registry, as far as the mod reads it.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    ResourceLocation m_7981_(T value);
}
