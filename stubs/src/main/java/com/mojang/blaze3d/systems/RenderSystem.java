// Stand-in for Minecraft 1.20.1 client (host API, intermediate names): render state; the GUI always blends here.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static boolean blend;

    private RenderSystem() {
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }
}
