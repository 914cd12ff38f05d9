/*
 * Mod entry class whose constructor passes the mod event bus to ZombiePursuitSounds.register and
 * then calls ZombiePursuitNetwork.register. MOD_ID binds the event subscriber class, and ASSETS_ID
 * is a separate id string.
 */
package com.example.zombiepursuit;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(ZombiePursuitMod.MOD_ID)
public final class ZombiePursuitMod
{
    public static final String MOD_ID = "zombies_are_runners";
    public static final String ASSETS_ID = "zombie_pursuit";

    public ZombiePursuitMod()
    {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ZombiePursuitSounds.register(modBus);
        ZombiePursuitNetwork.register();
    }
}
