// Stand-in for Minecraft 1.20.1 client (host API, intermediate names): the zombie renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.world.entity.monster.Zombie;

/**
 * Holds a model baked from one layer, lacking vanilla's armour layers.
 */
public class ZombieRenderer extends LivingEntityRenderer<Zombie, ZombieModel<Zombie>> {
    public ZombieRenderer(EntityRendererProvider.Context context) {
        this(context, ModelLayers.f_171223_);
    }

    protected ZombieRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) {
        super(context, new ZombieModel<>(context.m_174023_(layer)));
    }
}
