/*
 * Creates the mod's network channel and registers SandSplashPacket on it. Client and server accept
 * each other only when both report the same PROTOCOL_VERSION string.
 */
package com.example.zombiepursuit;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ZombiePursuitNetwork {
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation(ZombiePursuitMod.ASSETS_ID, "main"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    private ZombiePursuitNetwork() {
    }

    public static void register() {
        // Ids start at 0 and go up with each registration, so new packets belong after this one to
        // keep existing ids matching on both sides.
        int id = 0;
        CHANNEL.registerMessage(
            id++,
            SandSplashPacket.class,
            SandSplashPacket::encode,
            SandSplashPacket::decode,
            SandSplashPacket::handle
        );
    }
}
