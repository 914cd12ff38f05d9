/*
 * Draws zombies with ZombiePursuitModel, and answers m_5936_ with true for any zombie that
 * ZombiePursuitEvents.isChasing accepts.
 */
package com.example.zombiepursuit;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.world.entity.monster.Zombie;

public final class ZombiePursuitRenderer extends ZombieRenderer {
    public ZombiePursuitRenderer(EntityRendererProvider.Context context) {
        super(context);
        // This runs after super(context), so it replaces whatever the parent constructor stored in
        // f_115290_.
        f_115290_ = new ZombiePursuitModel(context.m_174023_(ModelLayers.f_171223_));
    }

    @Override
    protected boolean m_5936_(Zombie zombie) {
        return ZombiePursuitEvents.isChasing(zombie) || super.m_5936_(zombie);
    }
}
