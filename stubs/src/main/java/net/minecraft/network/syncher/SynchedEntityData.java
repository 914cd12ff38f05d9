// Stand-in for Minecraft 1.20.1 (host API, intermediate names): an entity's synched data by accessor.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int nextId;
    private final Map<EntityDataAccessor<?>, Object> items = new HashMap<>();

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        if (items.putIfAbsent(accessor, value) != null) {
            throw new IllegalArgumentException("Duplicate id value for " + accessor.id());
        }
    }

    public boolean m_285897_(EntityDataAccessor<?> accessor) {
        return items.containsKey(accessor);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        return (T) items.get(accessor);
    }

    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        items.put(accessor, value);
    }
}
