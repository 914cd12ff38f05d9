// Stand-in for Minecraft 1.20.1 (host API, intermediate names): a sound event; a fixed range or none (the range follows the volume).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location, Float fixedRange) {
    public static SoundEvent m_262824_(ResourceLocation location) {
        return new SoundEvent(location, null);
    }

    public static SoundEvent m_262856_(ResourceLocation location, float range) {
        return new SoundEvent(location, range);
    }
}
