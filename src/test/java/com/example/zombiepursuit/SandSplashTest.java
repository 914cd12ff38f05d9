/*
 * Checks the husk's sand splash end to end. A husk hit sends the player one packet, and the HUD
 * frame then holds sand-coloured paint near full alpha that fades and is gone by tick 210. A
 * zombie hit sends no packet at all.
 */
package com.example.zombiepursuit;

import static com.example.zombiepursuit.Scenarios.play;
import static com.example.zombiepursuit.Scenarios.ticksOf;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import example.Game;

class SandSplashTest {
    /** The highest alpha in the HUD frame, and whether every painted pixel is sand coloured. */
    private static int maxAlpha(Game game) {
        BufferedImage image = game.frame.image;
        int max = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int argb = image.getRGB(x, y);
                // Any pixel with alpha must be exactly the sand colour, so blending never mixes in
                // another colour.
                assertTrue(argb >>> 24 == 0 || (argb & 0xFFFFFF) == 0xC2B280, Integer.toHexString(argb));
                max = Math.max(max, argb >>> 24);
            }
        }
        return max;
    }

    /** The splash lasts 200 ticks however many HUD frames a tick draws (the host draws three). */
    @Test
    void huskHitThrowsSandOverTheHudThatFadesAway() {
        Game game = play("player p 0.5 64 10.5\nhusk h 0.5 64 8.5\nhit h p\ntick 100\n");
        assertEquals(1, ticksOf(game, "packet SandSplashPacket to p handled").size());
        assertTrue(maxAlpha(game) >= 235);
        // Tick 195 is inside the 200-tick life but fading; tick 210 is past its end.
        game.run("tick 95");
        assertTrue(maxAlpha(game) > 0 && maxAlpha(game) < 235);
        game.run("tick 15");
        assertEquals(0, maxAlpha(game));
    }

    @Test
    void zombieHitSendsNoPacket() {
        Game game = play("player p 0.5 64 10.5\nzombie z 0.5 64 8.5\nhit z p\ntick\n");
        assertTrue(ticksOf(game, "packet").isEmpty());
    }
}
