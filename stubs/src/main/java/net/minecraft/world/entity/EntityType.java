// Stand-in for Minecraft 1.20.1 (host API, intermediate names): entity types with their sizes.
package net.minecraft.world.entity;

import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;

/**
 * Gives three entity types only their sizes; vanilla's types also build entities.
 */
public final class EntityType<T extends Entity> {
    public static final EntityType<Zombie> f_20501_ = new EntityType<>(0.6F, 1.95F);
    public static final EntityType<Husk> f_20458_ = new EntityType<>(0.6F, 1.95F);
    public static final EntityType<Player> PLAYER = new EntityType<>(0.6F, 1.8F);

    private final float width;
    private final float height;

    private EntityType(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float width() {
        return width;
    }

    public float height() {
        return height;
    }
}
