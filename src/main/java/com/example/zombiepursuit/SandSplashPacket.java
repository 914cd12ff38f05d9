package com.example.zombiepursuit;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Sent to a player that a husk hurt: their client throws sand over the HUD. */
public final class SandSplashPacket {
    public static void encode(SandSplashPacket packet, FriendlyByteBuf buffer) {
    }

    public static SandSplashPacket decode(FriendlyByteBuf buffer) {
        return new SandSplashPacket();
    }

    public static void handle(SandSplashPacket packet, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(SandSplashOverlay::trigger);
        context.get().setPacketHandled(true);
    }
}
