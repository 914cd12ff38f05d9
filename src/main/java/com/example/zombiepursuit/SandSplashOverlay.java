/*
 * Client-only screen effect. trigger() queues a batch of square blobs at random screen fractions,
 * the end of each client tick ages them and drops expired ones, and the post-hotbar overlay draws
 * every live blob with a late fade-out. The static ACTIVE list is the only state the three share.
 * Rendering empties it when there is no local player or that player's m_5833_ is true.
 */
package com.example.zombiepursuit;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ZombiePursuitMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SandSplashOverlay {
    /**
     * Visible lifetime of a blob in ticks, counted after its delay; a blob is removed once
     * ticksAlive reaches DURATION_TICKS + delay.
     */
    private static final int DURATION_TICKS = 200;
    private static final int BLOB_COUNT     = 28;
    /**
     * Only the low 24 bits are used; alpha is combined in at draw time.
     */
    private static final int SAND_COLOR     = 0x00C2B280;
    /**
     * Peak alpha, out of 255, held during the opaque part of the lifetime.
     */
    private static final int MAX_ALPHA      = 235;

    private static final List<Blob> ACTIVE = new ArrayList<>();

    private SandSplashOverlay() {}

    /**
     * Each call appends a new batch of BLOB_COUNT blobs without clearing, so repeated calls stack.
     * Sizes run from 28 to 82 units, since nextInt(55) gives 0 to 54, and delays run from 0 to 9
     * ticks.
     */
    public static void trigger() {
        Random rng = new Random();
        for (int i = 0; i < BLOB_COUNT; i++) {
            ACTIVE.add(new Blob(
                rng.nextFloat(),
                rng.nextFloat(),
                28 + rng.nextInt(55),
                rng.nextInt(10)
            ));
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // tick() increments before the comparison, so a blob with delay 3 is removed on the tick
        // its ticksAlive reaches 203.
        if (event.phase == TickEvent.Phase.END) ACTIVE.removeIf(b -> b.tick() >= DURATION_TICKS + b.delay);
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // Drawing happens once per frame, right after the hotbar overlay, so the blobs are layered
        // above it.
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;
        if (ACTIVE.isEmpty()) return;

        Minecraft mc = Minecraft.m_91087_();
        // Without a player, pending blobs are discarded rather than kept for later.
        if (mc.f_91074_ == null || mc.f_91074_.m_5833_()) { ACTIVE.clear(); return; }

        GuiGraphics g = event.getGuiGraphics();
        int sw = g.m_280182_();
        int sh = g.m_280206_();

        // Blending is switched on around the fills so the alpha byte takes effect, and switched
        // off again afterwards.
        RenderSystem.enableBlend();

        for (Blob b : ACTIVE) {
            // age is negative during the delay, so a blob stays hidden until its delay has passed.
            int age = b.ticksAlive - b.delay;
            if (age < 0) continue;
            float fraction = age / (float) DURATION_TICKS;
            if (fraction > 1f) continue;

            // fully opaque for the first 60% of the lifetime, then fades out
            float alphaMult = fraction < 0.6f ? 1f : 1f - ((fraction - 0.6f) / 0.4f);
            // For example, fraction 0.8 gives alphaMult 0.5, and a = 117, because 117.5 is
            // truncated.
            int a = (int)(alphaMult * MAX_ALPHA);
            // Alpha goes in the top byte and SAND_COLOR's RGB in the low 24 bits.
            int color = (a << 24) | (SAND_COLOR & 0x00FFFFFF);

            // x and y are fractions of the screen size, and the square is centred on that point,
            // so blobs near an edge may extend past it.
            int px = (int)(b.x * sw) - b.size / 2;
            int py = (int)(b.y * sh) - b.size / 2;
            g.m_280509_(px, py, px + b.size, py + b.size, color);
        }

        RenderSystem.disableBlend();
    }

    /**
     * Position, size and delay are fixed by trigger(); only ticksAlive changes, through tick()
     * from the client tick handler.
     */
    private static final class Blob {
        final float x, y;
        final int size;
        final int delay;
        int ticksAlive;

        Blob(float x, float y, int size, int delay) {
            this.x = x;
            this.y = y;
            this.size = size;
            this.delay = delay;
        }

        int tick() { return ++ticksAlive; }
    }
}
