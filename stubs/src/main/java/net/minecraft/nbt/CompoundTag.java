// Stand-in for Minecraft 1.20.1 (host API, intermediate names): an NBT compound: booleans are stored as bytes, missing numbers read 0.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> tags = new TreeMap<>();

    public int m_128451_(String key) {
        return tags.get(key) instanceof Number number ? number.intValue() : 0;
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public double m_128459_(String key) {
        return tags.get(key) instanceof Number number ? number.doubleValue() : 0.0D;
    }

    public void m_128347_(String key, double value) {
        tags.put(key, value);
    }

    public boolean m_128471_(String key) {
        return m_128451_(key) != 0;
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, (byte) (value ? 1 : 0));
    }

    public UUID m_128342_(String key) {
        return (UUID) tags.get(key);
    }

    public void m_128362_(String key, UUID value) {
        tags.put(key, value);
    }

    public boolean m_128403_(String key) {
        return tags.get(key) instanceof UUID;
    }

    public void m_128473_(String key) {
        tags.remove(key);
    }

    @Override
    public String toString() {
        // Prints a key-sorted Java map, not the host's SNBT text.
        return tags.toString();
    }
}
