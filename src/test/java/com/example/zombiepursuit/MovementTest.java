/*
 * Drives zombies at ledges, fences and bars through scenarios and checks where the movement
 * handlers put them. A zombie is being lifted while m_20068_, printed by state lines as noGravity,
 * is true. ZombieLedgeGrab.isBusy reports a ledge grab in progress. Positions are compared with
 * exact values or a tolerance of 1e-9, so any change to gravity, drag or clipping in the game
 * breaks these numbers.
 */
package com.example.zombiepursuit;

import static com.example.zombiepursuit.Scenarios.play;
import static com.example.zombiepursuit.Scenarios.ticksOf;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import example.Game;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

class MovementTest {
    /**
     * Stone fills x -2 to 2, y 64 to 65, z 2 to 4, so its top is two blocks above the zombie's
     * feet at y 64. The player stands on it at y 66.
     */
    private static final String LEDGE = "fill stone -2 64 2 2 65 4\nplayer p 0.5 66 2.5\nzombie z 0.5 64 0.5 target=p\n";
    /**
     * A one-high oak fence row from x -3 to 3 at z 1, with the player past it at z 6.5.
     */
    private static final String FENCE = "fill oak_fence -3 64 1 3 64 1\nplayer p 0.5 64 6.5\nzombie z 0.5 64 0.5 target=p\n";

    private static boolean busy(Game game) {
        return ZombieLedgeGrab.isBusy((Mob) game.get("z"));
    }

    @Test
    void undeadMobJumpsToALedgeHangsClimbsAndStandsOnTop() {
        Game game = play(LEDGE + "tick 3\nhit z p\ntick 12\n");
        LivingEntity zombie = game.get("z");
        // The player's hit lands at tick 3, during the grab, and the attack event is cancelled.
        assertEquals(List.of(3), ticksOf(game, "attack by z on p cancelled"));
        assertTrue(zombie.m_20068_());
        // By tick 15 the zombie hangs at y 64.85, and it is still there at tick 35.
        assertEquals(64.85D, zombie.m_20186_(), 1.0E-9D);
        game.run("tick 20");
        assertEquals(64.85D, zombie.m_20186_(), 1.0E-9D);
        game.run("tick 10");
        assertTrue(zombie.m_20186_() > 65.0D && zombie.m_20186_() < 66.0D);
        game.run("tick 9");
        // The totals run 3, 12, 20, 10 and 9 ticks, so the zombie stands on the top at y 66 at
        // tick 54, the only tick it swings.
        assertEquals(66.0D, zombie.m_20186_());
        assertTrue(zombie.m_20189_() > 2.0D && zombie.onGround && !zombie.m_20068_());
        assertEquals(List.of(54), ticksOf(game, "swing z"));
    }

    @Test
    void ledgeWindowIsTwoToThreeBlocksUpAndFencesAreLeftToVanilla() {
        for (int height : new int[] {1, 3, 4}) {
            // Height h fills stone from y 64 to 63+h with the player on top. Heights 1 and 4 fall
            // outside the window, while LEDGE covers height 2.
            Game game = play("fill stone -2 64 2 2 " + (63 + height) + " 4\nplayer p 0.5 " + (64 + height)
                + " 2.5\nzombie z 0.5 64 0.5 target=p\ntick 3\n");
            assertEquals(height == 3, busy(game), "ledge " + height + " up");
        }
        // A fence row at z 1 between the zombie and the ledge means no ledge grab starts.
        assertFalse(busy(play("fill oak_fence -2 64 1 2 64 1\n" + LEDGE + "tick 3\n")));
    }

    @Test
    void ledgeGoneWhenTheJumpEndsDropsTheMob() {
        // Clearing the upper stone layer at y 65 after the jump starts removes the ledge. Twelve
        // ticks later the grab has ended and the zombie is not lifted.
        Game game = play(LEDGE + "tick 3\nfill air -2 65 2 2 65 4\ntick 12\n");
        assertFalse(busy(game));
        assertFalse(game.get("z").m_20068_());
    }

    @Test
    void chasingZombieClimbsAFenceAndEndsOnTop() {
        Game game = play(FENCE + "tick 24\n");
        LivingEntity zombie = game.get("z");
        assertTrue(zombie.m_20068_());
        assertTrue(zombie.m_20186_() > 64.0D);
        game.run("tick 20");
        assertFalse(zombie.m_20068_());
        // The climb ends with the zombie standing at y 65.5, the top of the fence's collision box.
        assertEquals(65.5D, zombie.m_20186_());
    }

    @Test
    void noClimbWithoutClearSpaceAbove() {
        // A stone row at y 66 over the fence leaves no clear space, and after 40 ticks the zombie
        // is still on the ground at y 64.
        Game game = play(FENCE + "fill stone -3 66 1 3 66 1\ntick 40\n");
        assertFalse(game.get("z").m_20068_());
        assertEquals(64.0D, game.get("z").m_20186_());
    }

    @Test
    void chasingZombiePushesStraightAtItsTargetWhenBarsAreAhead() {
        Game game = play("fill iron_bars -3 64 1 3 65 1\nplayer p 4.5 64 6.5\nzombie z 0.5 64 0.5 target=p\ntick 22\n");
        LivingEntity zombie = game.get("z");
        double length = Math.hypot(4.0D, 6.0D);
        // The zombie has moved 0.36 along the unit vector toward the player, (4, 6) over length
        // √52 ≈ 7.211. That puts x ≈ 0.5 + 0.1997 and z ≈ 0.5 + 0.2995.
        assertEquals(0.5D + 0.36D * 4.0D / length, zombie.m_20185_(), 1.0E-9D);
        assertEquals(0.5D + 0.36D * 6.0D / length, zombie.m_20189_(), 1.0E-9D);
        // m_146908_ must equal atan2(-4, 6) in degrees, about -33.69.
        assertEquals(Math.toDegrees(Math.atan2(-4.0D, 6.0D)), zombie.m_146908_(), 1.0E-4D);
    }
}
