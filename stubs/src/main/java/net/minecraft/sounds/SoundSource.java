// Stand-in for Minecraft 1.20.1 (host API, intermediate names): sound categories.
package net.minecraft.sounds;

public enum SoundSource {
    HOSTILE
}
