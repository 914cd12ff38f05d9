/*
 * Keeps per-zombie sound state for pursuit and burning. chase, calm and burning update two
 * weak-keyed membership maps and counters in each zombie's persistent data. handle and
 * handlePosition then cancel SoundEvents.f_12598_, f_12608_ or f_11936_ for zombies in those maps,
 * matched either by entity or by any mapped zombie within 2 blocks. A field named
 * ambientSoundTime, found by reflection, is written to hold off ambient sound. Every public method
 * swallows all Throwables, so failures are silent.
 */
package com.example.zombiepursuit;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.PlayLevelSoundEvent;

public final class SoundController {
    /**
     * Keys in the zombie's persistent data; PHASE is written with ZombiePursuitEvents.BURNING,
     * tying these keys to that class's state.
     */
    private static final String WAS_BURNING = "zombie_pursuit.was_burning";
    private static final String RAGE_ACTIVE = "zombie_pursuit.rage_active";
    private static final String RAGE_TIMER = "zombie_pursuit.rage_timer";
    private static final String IGNITE_TIMER = "zombie_pursuit.ignite_timer";
    private static final String PHASE = "zombie_pursuit.phase";

    /**
     * Bounds for the counters stored under RAGE_TIMER and IGNITE_TIMER, which space out repeated
     * rage and ignite sounds.
     */
    private static final int RAGE_TIMER_MIN = 30;
    private static final int RAGE_TIMER_MAX = 60;
    private static final int IGNITE_TIMER_MIN = 20;
    private static final int IGNITE_TIMER_MAX = 40;

    /**
     * Used as sets, since the value stored is always TRUE. Weak keys let a zombie drop out once
     * nothing else references it.
     */
    private static final Map<Zombie, Boolean> CHASING =
        Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<Zombie, Boolean> BURNING =
        Collections.synchronizedMap(new WeakHashMap<>());

    private SoundController() {}

    /**
     * Each call counts RAGE_TIMER down by one. The rage sound plays when no rage is active or the
     * counter has reached zero, and the counter then restarts from a fresh random value. For
     * example, a counter of 1 drops to 0 on this call, and the sound plays on the next.
     */
    public static void chase(Zombie zombie) {
        try {
            CHASING.put(zombie, Boolean.TRUE);
            ZombiePursuitEvents.setChasingPublic(zombie, true);
            ZombiePursuitEvents.setMovementSpeedPublic(zombie, ZombiePursuitEvents.CHASE_SPEED);
            CompoundTag data = zombie.getPersistentData();
            boolean rageActive = data.m_128471_(RAGE_ACTIVE);
            int rageTimer = data.m_128451_(RAGE_TIMER);
            if (!rageActive || rageTimer <= 0) {
                play(zombie, ZombiePursuitSounds.ZOMBIE_RAGE.get());
                data.m_128379_(RAGE_ACTIVE, true);
                data.m_128405_(RAGE_TIMER, RAGE_TIMER_MIN + zombie.m_217043_().m_188503_(RAGE_TIMER_MAX - RAGE_TIMER_MIN + 1));
            } else {
                data.m_128405_(RAGE_TIMER, rageTimer - 1);
            }
            // Writes 40 to ambientSoundTime on every call.
            suppressAmbient(zombie);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Clears both memberships and the rage state, and sets ambientSoundTime to 0. WAS_BURNING,
     * IGNITE_TIMER and PHASE are left untouched.
     */
    public static void calm(Zombie zombie) {
        try {
            CHASING.remove(zombie);
            BURNING.remove(zombie);
            CompoundTag data = zombie.getPersistentData();
            data.m_128379_(RAGE_ACTIVE, false);
            data.m_128405_(RAGE_TIMER, 0);
            setAmbientTimer(zombie, 0);
        } catch (Throwable ignored) {
        }
    }

    public static void suppress(Zombie zombie) {
        try {
            suppressAmbient(zombie);
        } catch (Throwable ignored) {
        }
    }

    /**
     * On the first call for a zombie, when WAS_BURNING is unset, the ignite sound plays at once.
     * Later calls count IGNITE_TIMER down and replay at zero, so a timer of 20 replays on the 21st
     * following call.
     */
    public static void burning(Zombie zombie, CompoundTag data) {
        try {
            BURNING.put(zombie, Boolean.TRUE);
            boolean wasBurning = data.m_128471_(WAS_BURNING);
            if (!wasBurning) {
                play(zombie, ZombiePursuitSounds.ZOMBIE_IGNITE.get());
                data.m_128405_(IGNITE_TIMER, IGNITE_TIMER_MIN + zombie.m_217043_().m_188503_(IGNITE_TIMER_MAX - IGNITE_TIMER_MIN + 1));
            } else {
                int igniteTimer = data.m_128451_(IGNITE_TIMER);
                if (igniteTimer <= 0) {
                    play(zombie, ZombiePursuitSounds.ZOMBIE_IGNITE.get());
                    data.m_128405_(IGNITE_TIMER, IGNITE_TIMER_MIN + zombie.m_217043_().m_188503_(IGNITE_TIMER_MAX - IGNITE_TIMER_MIN + 1));
                } else {
                    data.m_128405_(IGNITE_TIMER, igniteTimer - 1);
                }
            }
            // Whichever branch ran, the zombie is then taken out of pursuit on every call.
            data.m_128379_(WAS_BURNING, true);
            data.m_128405_(PHASE, ZombiePursuitEvents.BURNING);
            data.m_128473_(ZombiePursuitEvents.PAUSE_TICKS_KEY);
            ZombiePursuitEvents.setChasingPublic(zombie, false);
            ZombiePursuitEvents.setMovementSpeedPublic(zombie, 0.26D);
            zombie.m_6710_(null);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Maps the sound to the set whose members are silenced: f_12598_ to CHASING, f_12608_ or
     * f_11936_ to BURNING, and anything else to an empty set, so nothing is cancelled.
     */
    public static void handle(PlayLevelSoundEvent.AtEntity event) {
        try {
            if (event.getSound() == null) return;
            SoundEvent sound = event.getSound().m_203334_();
            Set<Zombie> zombies = sound == SoundEvents.f_12598_ ? CHASING.keySet()
                : sound == SoundEvents.f_12608_ || sound == SoundEvents.f_11936_ ? BURNING.keySet() : Set.of();
            if (event.getEntity() instanceof Zombie zombie && zombies.contains(zombie)) {
                event.setCanceled(true);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Positional sounds carry no entity, so a match is any live mapped zombie within 2 blocks of
     * the sound. That can also cancel the same sound from another entity standing that close.
     */
    public static void handlePosition(PlayLevelSoundEvent.AtPosition event) {
        try {
            if (event.getSound() == null) return;
            SoundEvent sound = event.getSound().m_203334_();
            if (sound == SoundEvents.f_12598_) {
                if (isNearAnyMatching(CHASING.keySet(), event.getPosition())) {
                    event.setCanceled(true);
                }
                return;
            }
            if (sound == SoundEvents.f_12608_) {
                if (isNearAnyMatching(BURNING.keySet(), event.getPosition())) {
                    event.setCanceled(true);
                }
                return;
            }
            if (sound == SoundEvents.f_11936_) {
                if (isNearAnyMatching(BURNING.keySet(), event.getPosition())) {
                    event.setCanceled(true);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    // true if any living zombie in the set is within 2 blocks of pos
    private static boolean isNearAnyMatching(Set<Zombie> zombies, Vec3 pos) {
        synchronized (zombies) {
            for (Zombie z : zombies) {
                if (z == null || !z.m_6084_()) continue;
                double dx = z.m_20185_() - pos.f_82479_;
                double dy = z.m_20186_() - pos.f_82480_;
                double dz = z.m_20189_() - pos.f_82481_;
                // Compares squared distance, so no square root is taken; offsets of (1, 1, 1) give
                // 3 and match.
                if (dx * dx + dy * dy + dz * dz <= 4.0D) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Plays at the zombie's block position with no player argument, volume 1 and pitch 1; a null
     * sound plays nothing.
     */
    private static void play(Zombie zombie, SoundEvent sound) {
        if (sound == null) return;
        zombie.m_9236_().m_5594_(null, zombie.m_20183_(), sound, SoundSource.HOSTILE, 1.0F, 1.0F);
    }

    private static void suppressAmbient(Zombie zombie) {
        setAmbientTimer(zombie, 40);
    }

    /**
     * Looks up ambientSoundTime from the runtime class upward on every call; if no class declares
     * it, nothing is written.
     */
    private static void setAmbientTimer(Zombie zombie, int value) {
        try {
            Field f = findField(zombie.getClass(), "ambientSoundTime");
            if (f != null) {
                f.setAccessible(true);
                f.setInt(zombie, value);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Walks the class and then each superclass, returning the first declared field with a listed
     * name; getDeclaredField also finds private fields.
     */
    private static Field findField(Class<?> clazz, String... names) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (String name : names) {
                try {
                    return c.getDeclaredField(name);
                } catch (NoSuchFieldException ignored) {
                }
            }
        }
        return null;
    }
}
