// Stand-in for Forge 47 (host API): a sound about to play at an entity or a position.
package net.minecraftforge.event;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.Event;

/**
 * Keeps only the sound and the entity or position; the level, source, volume and pitch given are
 * dropped, which Forge keeps.
 */
public abstract class PlayLevelSoundEvent extends Event {
    private final Holder<SoundEvent> sound;

    protected PlayLevelSoundEvent(Holder<SoundEvent> sound) {
        this.sound = sound;
    }

    public Holder<SoundEvent> getSound() {
        return sound;
    }

    public static class AtEntity extends PlayLevelSoundEvent {
        private final Entity entity;

        public AtEntity(Entity entity, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {
            super(sound);
            this.entity = entity;
        }

        public Entity getEntity() {
            return entity;
        }
    }

    public static class AtPosition extends PlayLevelSoundEvent {
        private final Vec3 position;

        public AtPosition(Level level, Vec3 position, Holder<SoundEvent> sound, SoundSource source, float volume,
                float pitch) {
            super(sound);
            this.position = position;
        }

        public Vec3 getPosition() {
            return position;
        }
    }
}
