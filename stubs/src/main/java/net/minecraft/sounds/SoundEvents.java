// Stand-in for Minecraft 1.20.1 (host API, intermediate names): the vanilla sounds that the mod mutes.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_12598_ = SoundEvent.m_262824_(new ResourceLocation("entity.zombie.ambient"));
    public static final SoundEvent f_12608_ = SoundEvent.m_262824_(new ResourceLocation("entity.zombie.hurt"));
    public static final SoundEvent f_11936_ = SoundEvent.m_262824_(new ResourceLocation("block.fire.ambient"));

    private SoundEvents() {
    }
}
