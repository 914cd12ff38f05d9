// Stand-in for Minecraft 1.20.1 client (host API, intermediate names): the model layers the mod bakes.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public final class ModelLayers {
    public static final ModelLayerLocation f_171223_ = new ModelLayerLocation(new ResourceLocation("zombie"), "main");
    public static final ModelLayerLocation f_171188_ = new ModelLayerLocation(new ResourceLocation("husk"), "main");

    private ModelLayers() {
    }
}
