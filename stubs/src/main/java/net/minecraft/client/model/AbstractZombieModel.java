// Stand-in for Minecraft 1.20.1 client (host API, intermediate names): a zombie model: arms held up while aggressive.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.monster.Monster;

public abstract class AbstractZombieModel<T extends Monster> extends HumanoidModel<T> {
    public static final float ARMS_UP = -1.5707964F;

    protected AbstractZombieModel(ModelPart root) {
        super(root);
    }

    public abstract boolean m_7134_(T entity);

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Arms rise only while aggressive, to a fixed pitch; the host always raises them.
        if (m_7134_(entity)) {
            f_102811_.f_104203_ = ARMS_UP;
            f_102812_.f_104203_ = ARMS_UP;
        }
    }
}
