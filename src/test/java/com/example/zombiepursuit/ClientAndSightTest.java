/*
 * Checks two client-side behaviours through the scenario game: which blocks block a mob's line of
 * sight, and how the pursuit renderers pose and shake zombies and husks. Each test builds a game
 * from scenario text with play. Render lines print which renderer drew an entity, and ticksOf
 * finds the ticks of those lines. The returned model is then read for the rotations of its parts.
 */
package com.example.zombiepursuit;

import static com.example.zombiepursuit.Scenarios.play;
import static com.example.zombiepursuit.Scenarios.ticksOf;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import example.Game;
import net.minecraft.client.model.AbstractZombieModel;
import net.minecraft.client.model.HumanoidModel;

class ClientAndSightTest {
    /**
     * The render line prints the renderer's line into the game output. The returned model belongs
     * to the same renderer, because renderer() keeps one renderer per entity type for each game.
     */
    private static HumanoidModel<?> render(Game game, String name) {
        game.run("render " + name);
        return (HumanoidModel<?>) game.renderer(game.get(name)).getModel();
    }

    @Test
    void mobsSeePlayersThroughGlassPanesBarsAndFencesButNotStone() {
        for (String block : List.of("glass", "glass_pane", "iron_bars", "oak_fence", "stone")) {
            // The wall spans x -1 to 1 and y 64 to 66 at z 2. It stands between the zombie at z
            // 0.5 and the player at z 4.5, so every sight line crosses it.
            Game game = play("player p 0.5 64 4.5\nzombie z 0.5 64 0.5\nfill " + block + " -1 64 2 1 66 2\n");
            // This is the same m_142582_ call that a sight line prints: true for every listed
            // block except stone.
            assertEquals(!block.equals("stone"), game.get("z").m_142582_(game.get("p")), block);
        }
    }

    @Test
    void pursuitRenderersShakeChasersAndPoseBurningClimbingAndHuskAttacks() {
        Game game = play("""
            player p 0.5 64 3.5
            zombie z 0.5 64 0.5 target=p
            husk h 2.5 64 3.5 target=p
            zombie calm -4.5 64 0.5
            zombie torch -8.5 64 0.5 fire=100
            tick 23
            """);
        // After tick 23 the chasing zombie's render line, with shaking=true, appears only at tick
        // 23.
        HumanoidModel<?> chaser = render(game, "z");
        assertEquals(List.of(23), ticksOf(game, "z rendered by ZombiePursuitRenderer shaking=true"));
        assertNotEquals(AbstractZombieModel.ARMS_UP, chaser.f_102811_.f_104203_);
        assertNotEquals(AbstractZombieModel.ARMS_UP, chaser.f_102812_.f_104203_);
        render(game, "calm");
        assertEquals(List.of(23), ticksOf(game, "calm rendered by ZombiePursuitRenderer shaking=false"));

        // The burning zombie's head tilts to about 0.6. The tolerance of 0.081 allows anything
        // from 0.519 to 0.681.
        assertEquals(0.6F, render(game, "torch").f_102808_.f_104203_, 0.081F);
        // This calls m_20242_(true) on the calm zombie, then renders it again to read its body
        // pose.
        game.get("calm").m_20242_(true);
        assertEquals(0.28F, render(game, "calm").f_102810_.f_104203_);

        HumanoidModel<?> husk = render(game, "h");
        assertEquals(List.of(23), ticksOf(game, "h rendered by HuskPursuitRenderer"));
        // Both husk arms are rotated past -0.5, unlike the chasing zombie's, which are asserted to
        // differ from ARMS_UP.
        assertTrue(husk.f_102811_.f_104203_ < -0.5F && husk.f_102812_.f_104203_ < -0.5F);
    }
}
