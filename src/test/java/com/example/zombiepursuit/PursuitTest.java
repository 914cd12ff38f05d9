/*
 * Runs scripted scenarios through the example host and checks the pursuit behaviour from outside:
 * weapons stripped on spawn, the alert, pause and chase cycle with its sounds and speed, ignored
 * non-survival players, fire panic, swing cadence, the crowd alert, glass breaking and sound
 * muting. Tests start a Game with play and may keep feeding it commands with run, so later checks
 * see the state that earlier commands left. They read printed lines back as tick numbers with
 * ticksOf. The BeforeAll hook fixes ConvertingZombie's data id before any Game exists.
 */
package com.example.zombiepursuit;

import static com.example.zombiepursuit.Scenarios.play;
import static com.example.zombiepursuit.Scenarios.ticksOf;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.Game;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

class PursuitTest {
    /**
     * A player ten blocks from the zombie along z, already set as its target; tests append ticks
     * and other commands to it.
     */
    private static final String CHASE = "player p 0.5 64 10.5\nzombie z 0.5 64 0.5 target=p\n";

    /** A zombie subclass with synched data of its own, as the zombie villager has. */
    static final class ConvertingZombie extends Zombie {
        /**
         * Taken in the static initialiser, so with the shown SynchedEntityData its id is one past
         * the highest id taken by the nearest superclass that had registered at that moment.
         */
        static final EntityDataAccessor<Boolean> CONVERTING = SynchedEntityData.m_135353_(ConvertingZombie.class, EntityDataSerializers.f_135035_);

        ConvertingZombie(Level level) {
            super(EntityType.f_20501_, level);
            m_20088_().m_135372_(CONVERTING, false);
        }
    }

    /** The subclass takes its data ids before the mod loads, as vanilla's zombie subclasses may. */
    @BeforeAll
    static void zombieSubclassDefinesItsDataFirst() {
        // Reading the field runs ConvertingZombie's static initialiser here, so its id is fixed
        // before any scenario builds a Game.
        assertNotNull(ConvertingZombie.CONVERTING);
    }

    private static boolean chasing(Game game, String name) {
        return ZombiePursuitEvents.isChasing((Zombie) game.get(name));
    }

    private static double speed(Game game, String name) {
        // Tests expect 0.23 from this attribute while calm and 0.36 while chasing.
        return game.get(name).m_21051_(Attributes.f_22279_).m_22115_();
    }

    private static void assertBetween(int low, int high, int value) {
        assertTrue(value >= low && value <= high, value + " not in " + low + ".." + high);
    }

    @Test
    void spawnedZombieLosesItsWeaponsAndDoorBreaking() {
        Zombie zombie = (Zombie) play("zombie z 0.5 64 0.5 weapon doors\n").get("z");
        assertTrue(zombie.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty());
        assertEquals(0.0F, zombie.getDropChance(EquipmentSlot.MAINHAND));
        assertFalse(zombie.canBreakDoors());
    }

    @Test
    void zombieAlertsPausesThenChasesAndCalmsWithoutTarget() {
        // Twenty ticks ends inside the pause: the alert printed once, at tick 1, and the zombie is
        // neither chasing nor faster.
        Game game = play(CHASE + "tick 20\n");
        assertEquals(List.of(1), ticksOf(game, "zombie_pursuit:zombie_alert"));
        assertFalse(chasing(game, "z"));
        assertEquals(0.23D, speed(game, "z"));

        // By tick 120 the chase is on; its first rage sound comes 20 ticks after the alert, and
        // the second comes 31 to 61 ticks after that.
        game.run("tick 100");
        assertTrue(chasing(game, "z"));
        assertEquals(0.36D, speed(game, "z"));
        List<Integer> rage = ticksOf(game, "zombie_pursuit:zombie_rage");
        assertEquals(21, rage.get(0));
        assertBetween(31, 61, rage.get(1) - rage.get(0));

        game.run("target z none\ntick");
        assertFalse(chasing(game, "z"));
        assertEquals(0.23D, speed(game, "z"));
    }

    @Test
    void chasingFlagLeavesASubclassesOwnDataAlone() {
        Game game = play("player p 0.5 64 10.5\n");
        ConvertingZombie zombie = new ConvertingZombie(game.level);
        zombie.m_6034_(0.5D, 64.0D, 0.5D);
        zombie.m_6710_(game.get("p"));
        game.level.addFreshEntity(zombie);
        // Twenty-five ticks passes tick 21, where the chase starts in the CHASE scenario, so the
        // flag is set; CONVERTING must still read false afterwards.
        game.run("tick 25");
        assertTrue(ZombiePursuitEvents.isChasing(zombie));
        assertFalse(zombie.m_20088_().m_135370_(ConvertingZombie.CONVERTING));
    }

    @Test
    void creativeOrSpectatorPlayersAreIgnored() {
        Game game = play("player p 0.5 64 10.5 spectator\nzombie z 0.5 64 0.5 target=p\ntick\n");
        assertNull(((Mob) game.get("z")).m_5448_());
        assertTrue(ticksOf(game, "zombie_alert").isEmpty());

        // Retargets the player, now in creative; 25 ticks is past the pause, yet the target is
        // dropped and no chase begins.
        game.run("mode p creative\ntarget z p\ntick 25\n");
        assertNull(((Mob) game.get("z")).m_5448_());
        assertFalse(chasing(game, "z"));
    }

    @Test
    void targetDyingMidChaseCalmsTheZombie() {
        Game game = play(CHASE + "tick 25\ndie p\ntick\n");
        assertFalse(chasing(game, "z"));
        assertEquals(0.23D, speed(game, "z"));
    }

    @Test
    void burningZombiePanicsUntilTheFireIsOut() {
        Game game = play(CHASE + "fire z 60\ntick 49\n");
        Zombie zombie = (Zombie) game.get("z");
        double x = zombie.m_20185_();
        double z = zombie.m_20189_();
        game.run("tick");
        assertNull(zombie.m_5448_());
        // Math.hypot uses only x and z, so the 0.2-block step is measured on the ground plane and
        // ignores any vertical motion.
        assertEquals(0.2D, Math.hypot(zombie.m_20185_() - x, zombie.m_20189_() - z), 1.0E-9D);
        assertEquals(25.0F, zombie.getXRot());
        List<Integer> ignite = ticksOf(game, "zombie_pursuit:zombie_ignite");
        assertEquals(1, ignite.get(0));
        assertBetween(21, 41, ignite.get(1) - ignite.get(0));
        // Swing lines must alternate hands: consecutive lines differ in whether they end with
        // OFF_HAND, and at least four occur by tick 50.
        List<String> hands = game.output.stream().filter(line -> line.contains("swing z ")).toList();
        assertTrue(hands.size() >= 4);
        for (int i = 1; i < hands.size(); i++) {
            assertNotEquals(hands.get(i - 1).endsWith("OFF_HAND"), hands.get(i).endsWith("OFF_HAND"));
        }

        // Twenty more ticks reach tick 70, past the 60 fire ticks: pitch and speed are back to
        // calm, and no ignite sound came after tick 60.
        game.run("tick 20");
        assertEquals(0.0F, zombie.getXRot());
        assertEquals(0.23D, speed(game, "z"));
        assertTrue(ticksOf(game, "zombie_pursuit:zombie_ignite").stream().allMatch(tick -> tick <= 60));
    }

    @Test
    void chasingZombieSwingsOnCadenceAndHuskOpensTwoArmWindow() {
        Game game = play("player p 0.5 64 3.5\nzombie z 0.5 64 0.5 target=p\ntick 300\n");
        // The trailing space keeps out any zombie whose name merely starts with z.
        List<Integer> swings = ticksOf(game, "swing z ");
        assertEquals(22, swings.get(0));
        for (int i = 1; i < swings.size(); i++) {
            assertBetween(11, 19, swings.get(i) - swings.get(i - 1));
        }
        assertFalse(ticksOf(game, "swing z MAIN_HAND").isEmpty());
        assertFalse(ticksOf(game, "swing z OFF_HAND").isEmpty());

        // Stops at tick 29, seven ticks after the husk's one main-hand swing: f_20911_ already
        // reads false while the dual-swing window is still open, and the next tick closes it.
        Game husk = play("player p 0.5 64 3.5\nhusk h 0.5 64 0.5 target=p\ntick 29\n");
        assertEquals(List.of(22), ticksOf(husk, "swing h MAIN_HAND"));
        assertFalse(husk.get("h").f_20911_);
        assertTrue(ZombiePursuitEvents.isDualSwinging((Zombie) husk.get("h")));
        husk.run("tick");
        assertFalse(ZombiePursuitEvents.isDualSwinging((Zombie) husk.get("h")));
    }

    @Test
    void megaMobAlertPlaysOnceUntilTheCountDrops() {
        StringBuilder scenario = new StringBuilder("player p 0.5 64 0.5\n");
        for (int i = 0; i < 11; i++) {
            // Eleven zombies two blocks apart along x, from -10.5 to 9.5 at z 10.5, all targeting
            // the player.
            scenario.append("zombie z").append(i).append(' ').append(i * 2 - 10.5D).append(" 64 10.5 target=p\n");
        }
        Game game = play(scenario + "tick 30\n");
        assertEquals(1, ticksOf(game, "zombie_pursuit:mega_mob_incoming").size());
        // Killing one drops the count to ten without a new alert; adding a twelfth zombie on the
        // far side of the player brings it back to eleven, and the alert plays a second time.
        game.run("die z0\ntick\n");
        assertEquals(1, ticksOf(game, "zombie_pursuit:mega_mob_incoming").size());
        game.run("zombie back 0.5 64 -12.5 target=p\ntick 5\n");
        assertEquals(2, ticksOf(game, "zombie_pursuit:mega_mob_incoming").size());
    }

    @Test
    void chasingZombieBreaksGlassAheadOnlyWithMobGriefing() {
        String scenario = "player p 0.5 64 4.5\nzombie z 0.5 64 0.5 target=p\nfill glass -1 64 1 1 65 1\ntick 22\n";
        Game game = play(scenario);
        // 'at 0,6' matches both 0,64 and 0,65 in column x 0, so exactly those two breaks are
        // expected, both on tick 22.
        assertEquals(List.of(22, 22), ticksOf(game, "broke minecraft:glass at 0,6"));
        assertTrue(game.level.m_8055_(new BlockPos(0, 65, 1)).m_60795_());

        Game kept = play("rule mobGriefing false\n" + scenario);
        assertTrue(ticksOf(kept, "broke").isEmpty());
    }

    @Test
    void vanillaZombieSoundsAreMutedAtChasingAndBurningZombies() {
        Game game = play("""
            player p 0.5 64 10.5
            zombie chaser 0.5 64 0.5 target=p
            zombie calm 8.5 64 0.5
            zombie burning -8.5 64 0.5 fire=100
            tick 21
            sound entity.zombie.ambient chaser
            sound entity.zombie.ambient chaser pos
            sound entity.zombie.ambient calm
            sound entity.zombie.hurt burning
            sound block.fire.ambient burning pos
            """);
        // Of the five sounds, four must print as cancelled, and the calm zombie's ambient sound
        // must still play once.
        assertEquals(4, ticksOf(game, "sound cancelled minecraft:").size());
        assertEquals(1, ticksOf(game, "sound minecraft:entity.zombie.ambient at entity calm").size());
    }
}
