// Stand-in for Forge 47 (host API): a registered value, present once registration ran.
package net.minecraftforge.registries;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
    private final ResourceLocation id;
    private final IForgeRegistry<? super T> registry;

    RegistryObject(ResourceLocation id, IForgeRegistry<? super T> registry) {
        this.id = id;
        this.registry = registry;
    }

    public ResourceLocation getId() {
        return id;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        // Reads the registry each call; Forge caches the value at registration.
        return Objects.requireNonNull((T) registry.getValue(id), () -> "Registry Object not present: " + id);
    }
}
