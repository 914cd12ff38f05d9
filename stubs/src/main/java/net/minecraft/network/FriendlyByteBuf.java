// Stand-in for Minecraft 1.20.1 (host API, intermediate names): a packet buffer; the mod's one packet writes nothing into it.
package net.minecraft.network;

public class FriendlyByteBuf {
}
