// Stand-in for Minecraft 1.20.1 (host API, intermediate names): a synched data serializer.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
