// Stand-in for Minecraft 1.20.1 client (host API, intermediate names): a living entity renderer. Its render step
// poses the model as the host does (attack time from the swing, prepareMobModel, setupAnim) and tells
// whether the entity shakes.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M f_115290_;

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model) {
        super(context);
        this.f_115290_ = model;
    }

    public M getModel() {
        return f_115290_;
    }

    protected boolean m_5936_(T entity) {
        return false;
    }

    public boolean render(T entity, float partialTick) {
        f_115290_.f_102608_ = entity.getAttackAnim(partialTick);
        f_115290_.f_102609_ = false;
        f_115290_.f_102610_ = false;
        f_115290_.m_6839_(entity, 0.0F, 0.0F, partialTick);
        f_115290_.m_6973_(entity, 0.0F, 0.0F, entity.tickCount + partialTick, entity.yHeadRot - entity.yBodyRot,
            entity.getXRot());
        return m_5936_(entity);
    }
}
