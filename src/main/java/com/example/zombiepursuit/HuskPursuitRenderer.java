/*
 * A HuskRenderer that installs HuskPursuitModel, built from the ModelLayers.f_171188_ layer
 * through the context. Its m_5936_ returns true for any zombie ZombiePursuitEvents reports as
 * chasing; otherwise it defers to HuskRenderer.
 */
package com.example.zombiepursuit;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HuskRenderer;
import net.minecraft.world.entity.monster.Zombie;

public final class HuskPursuitRenderer extends HuskRenderer {
    public HuskPursuitRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_115290_ = new HuskPursuitModel(context.m_174023_(ModelLayers.f_171188_));
    }

    @Override
    protected boolean m_5936_(Zombie zombie) {
        return ZombiePursuitEvents.isChasing(zombie) || super.m_5936_(zombie);
    }
}
