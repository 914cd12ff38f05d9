/*
 * Runs movement scenarios with crawlmod and enhancedai in the mod list. It checks that a crawling
 * mob neither climbs a fence nor grabs a ledge, and that Enhanced AI's miner goal stops once a
 * climb or a ledge grab starts. Running goals are counted through the same goal stream that state
 * lines print. Climbing is read from m_20068_, the flag that state lines print as noGravity.
 */
package com.example.zombiepursuit;

import static com.example.zombiepursuit.Scenarios.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.PrintStream;
import java.io.OutputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.Game;
import net.minecraft.world.entity.Mob;

/** The game starts with the crawl mod and Enhanced AI loaded. */
class CompatTest {
    /**
     * A row of oak fence from x -6 to 6 at z 1, with the player beyond it at z 6.5.
     */
    private static final String FENCE = "fill oak_fence -6 64 1 6 64 1\nplayer p 0.5 64 6.5\n";
    /**
     * Stone two blocks high at z 12 to 14, with player a standing on top at y 66, far from the
     * fence row at z 1.
     */
    private static final String LEDGE = "fill stone -2 64 12 2 65 14\nplayer a 0.5 66 12.5\n";

    @BeforeAll
    static void loadOptionalMods() {
        // A scenario made only of mod lines never calls load. The two ids are therefore added to
        // the mod list before a later game's first other line loads the mod.
        new Game(new PrintStream(OutputStream.nullOutputStream())).run("mod crawlmod\nmod enhancedai\n");
    }

    private static long runningGoals(Game game, String name) {
        return ((Mob) game.get(name)).f_21345_.m_25386_().count();
    }

    @Test
    void crawlingMobNeitherClimbsNorLedgeGrabs() {
        Game game = play(FENCE + "zombie crawler -3.5 64 0.5 target=p crawling\nzombie walker 3.5 64 0.5 target=p\ntick 30\n");
        // The crawler's m_20068_ flag stays false and it stays at y 64, while the walker beside it
        // has started climbing.
        assertFalse(game.get("crawler").m_20068_());
        assertEquals(64.0D, game.get("crawler").m_20186_());
        assertTrue(game.get("walker").m_20068_());

        Game ledge = play(LEDGE + "zombie j 0.5 64 10.5 target=a\ntick 3\n");
        assertTrue(ZombieLedgeGrab.isBusy((Mob) ledge.get("j")));
        // Setting crawling on a mob already grabbing a ledge ends the grab within one tick.
        ledge.run("crawl j\ntick");
        assertFalse(ZombieLedgeGrab.isBusy((Mob) ledge.get("j")));
    }

    @Test
    void minerGoalStopsWhenAClimbOrALedgeGrabStarts() {
        Game game = play(FENCE + "zombie z 0.5 64 0.5 target=p miner\ntick 22\n");
        // At tick 22 the miner goal is still the one running goal; tick 23 starts the climb and
        // leaves none running.
        assertEquals(1, runningGoals(game, "z"));
        game.run("tick");
        assertTrue(game.get("z").m_20068_());
        assertEquals(0, runningGoals(game, "z"));

        Game ledge = play(LEDGE + "zombie j 0.5 64 10.5 target=a miner\ntick\n");
        // The zombie starts at z 10.5, so the ledge at z 12 is reached by the second tick, which
        // stops the goal.
        assertEquals(1, runningGoals(ledge, "j"));
        ledge.run("tick");
        assertEquals(0, runningGoals(ledge, "j"));
    }
}
