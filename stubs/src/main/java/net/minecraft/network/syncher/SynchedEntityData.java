// Stand-in for Minecraft 1.20.1 (host API, intermediate names): an entity's synched data by id. As in the host, each
// class that defines data takes the ids after the highest one its nearest defining superclass, or itself, took.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_POOL = new HashMap<>();
    private final Map<Integer, Object> items = new HashMap<>();

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> type = owner; type != null; type = type.getSuperclass()) {
            if (ID_POOL.containsKey(type)) {
                id = ID_POOL.get(type) + 1;
                break;
            }
        }
        ID_POOL.put(owner, id);
        return new EntityDataAccessor<>(id, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        if (items.putIfAbsent(accessor.id(), value) != null) {
            throw new IllegalArgumentException("Duplicate id value for " + accessor.id());
        }
    }

    public boolean m_285897_(EntityDataAccessor<?> accessor) {
        return items.containsKey(accessor.id());
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        return (T) items.get(accessor.id());
    }

    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        items.put(accessor.id(), value);
    }
}
