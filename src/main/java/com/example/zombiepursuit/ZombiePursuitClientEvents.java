/*
 * Registers entity renderers on the client mod bus, binding EntityType.f_20501_ to
 * ZombiePursuitRenderer and f_20458_ to HuskPursuitRenderer through constructor references.
 */
package com.example.zombiepursuit;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps this subscriber to the client distribution, and the renderer registration
 * event fires on the MOD bus.
 */
@Mod.EventBusSubscriber(
        modid = ZombiePursuitMod.MOD_ID,
        value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.MOD
)
public final class ZombiePursuitClientEvents {
    private ZombiePursuitClientEvents() {
    }

    @SubscribeEvent
    public static void registerZombieRenderer(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(EntityType.f_20501_, ZombiePursuitRenderer::new);
        event.registerEntityRenderer(EntityType.f_20458_, HuskPursuitRenderer::new);
    }
}
