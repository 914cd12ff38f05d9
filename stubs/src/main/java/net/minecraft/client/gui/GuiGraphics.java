// Stand-in for Minecraft 1.20.1 client (host API, intermediate names): the GUI's drawing surface: fill paints alpha-blended
// ARGB rectangles into an image of the GUI's size.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;

public class GuiGraphics {
    public final BufferedImage image;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public int m_280182_() {
        return image.getWidth();
    }

    public int m_280206_() {
        return image.getHeight();
    }

    /**
     * Blends into the image in software and ignores the pose transform that the host's fill
     * applies.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        float alpha = (color >>> 24) / 255.0F;
        for (int x = Math.max(0, Math.min(x1, x2)); x < Math.min(m_280182_(), Math.max(x1, x2)); x++) {
            for (int y = Math.max(0, Math.min(y1, y2)); y < Math.min(m_280206_(), Math.max(y1, y2)); y++) {
                int below = image.getRGB(x, y);
                float belowAlpha = (below >>> 24) / 255.0F;
                float outAlpha = alpha + belowAlpha * (1.0F - alpha);
                int rgb = 0;
                for (int shift = 0; shift < 24; shift += 8) {
                    float channel = ((color >> shift) & 255) * alpha + ((below >> shift) & 255) * belowAlpha * (1.0F - alpha);
                    rgb |= Math.round(outAlpha > 0.0F ? channel / outAlpha : 0.0F) << shift;
                }
                image.setRGB(x, y, Math.round(outAlpha * 255.0F) << 24 | rgb);
            }
        }
    }
}
