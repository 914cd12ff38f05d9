/*
 * Declares the mod's sound events through a deferred register. Each field holds a handle whose
 * supplier builds its SoundEvent under the ASSETS_ID namespace, but only once Forge runs
 * registration, which needs register(IEventBus) to have attached SOUND_EVENTS to the mod event
 * bus. Nine sounds use the plain factory, and MEGA_MOB_INCOMING uses the fixed-range factory with
 * 30.0F.
 */
package com.example.zombiepursuit;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ZombiePursuitSounds {
    /**
     * This must stay above the fields below, because static initializers run in source order and
     * those fields call register(String), which uses this register.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(
        ForgeRegistries.SOUND_EVENTS,
        ZombiePursuitMod.ASSETS_ID
    );

    public static final RegistryObject<SoundEvent> ZOMBIE_AMBIENT = register("zombie_ambient");
    public static final RegistryObject<SoundEvent> ZOMBIE_RAGE = register("zombie_rage");
    public static final RegistryObject<SoundEvent> ZOMBIE_ALERT = register("zombie_alert");
    public static final RegistryObject<SoundEvent> ZOMBIE_HURT = register("zombie_hurt");
    public static final RegistryObject<SoundEvent> ZOMBIE_DEATH = register("zombie_death");
    public static final RegistryObject<SoundEvent> ZOMBIE_ATTACK = register("zombie_attack");
    public static final RegistryObject<SoundEvent> ZOMBIE_STEP_WALK = register("zombie_step_walk");
    public static final RegistryObject<SoundEvent> ZOMBIE_STEP_RUN = register("zombie_step_run");
    public static final RegistryObject<SoundEvent> ZOMBIE_IGNITE = register("zombie_ignite");
    public static final RegistryObject<SoundEvent> MEGA_MOB_INCOMING = registerFixedRange("mega_mob_incoming", 30.0F);

    private ZombiePursuitSounds() {
    }

    /**
     * Without this call the suppliers never run and every handle above stays empty.
     */
    public static void register(IEventBus modEventBus) {
        SOUND_EVENTS.register(modEventBus);
    }

    /**
     * The same name string serves as the registry name and the sound's location, so each event id
     * is ASSETS_ID:name.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(ZombiePursuitMod.ASSETS_ID, name)));
    }

    /**
     * This works like register(String), but the supplier captures range and passes it to m_262856_
     * when registration runs.
     */
    private static RegistryObject<SoundEvent> registerFixedRange(String name, float range) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262856_(new ResourceLocation(ZombiePursuitMod.ASSETS_ID, name), range));
    }
}
