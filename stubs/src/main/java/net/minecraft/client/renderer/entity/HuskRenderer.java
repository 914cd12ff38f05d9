// Stand-in for Minecraft 1.20.1 client (host API, intermediate names): the husk renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayers;

public class HuskRenderer extends ZombieRenderer {
    public HuskRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.f_171188_);
    }
}
