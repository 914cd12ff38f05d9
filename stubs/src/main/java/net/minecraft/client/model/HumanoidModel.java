// Stand-in for Minecraft 1.20.1 client (host API, intermediate names): a humanoid model: the head follows the look,
// arms and legs swing with the walk, and the swinging arm strikes while attackTime runs.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    private static final float DEGREES = 0.017453292F;

    public final ModelPart f_102808_;
    public final ModelPart f_102809_;
    public final ModelPart f_102810_;
    public final ModelPart f_102811_;
    public final ModelPart f_102812_;
    public final ModelPart f_102813_;
    public final ModelPart f_102814_;
    public boolean f_102817_;

    public HumanoidModel(ModelPart root) {
        f_102808_ = root.getChild("head");
        f_102809_ = root.getChild("hat");
        f_102810_ = root.getChild("body");
        f_102811_ = root.getChild("right_arm");
        f_102812_ = root.getChild("left_arm");
        f_102813_ = root.getChild("right_leg");
        f_102814_ = root.getChild("left_leg");
    }

    /**
     * Unlike the host, this poses no held items, crouching or riding.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch) {
        f_102808_.f_104204_ = netHeadYaw * DEGREES;
        f_102808_.f_104203_ = headPitch * DEGREES;
        f_102808_.f_104205_ = 0.0F;
        f_102810_.f_104204_ = 0.0F;
        f_102811_.f_104200_ = -5.0F;
        f_102811_.f_104202_ = 0.0F;
        f_102812_.f_104200_ = 5.0F;
        f_102812_.f_104202_ = 0.0F;
        float swing = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        for (ModelPart part : new ModelPart[] {f_102811_, f_102812_, f_102813_, f_102814_}) {
            part.f_104204_ = 0.0F;
            part.f_104205_ = 0.0F;
        }
        f_102811_.f_104203_ = swing;
        f_102812_.f_104203_ = -swing;
        f_102813_.f_104203_ = -swing * 1.4F;
        f_102814_.f_104203_ = swing * 1.4F;
        if (f_102608_ > 0.0F) {
            // Picks the arm from the hand alone, with no left-handed main arm, and unlike the host
            // never negates the body twist when the left arm strikes.
            ModelPart arm = entity.swingingArm == InteractionHand.OFF_HAND ? f_102812_ : f_102811_;
            f_102810_.f_104204_ = Mth.m_14031_(Mth.m_14116_(f_102608_) * 6.2831855F) * 0.2F;
            arm.f_104204_ += f_102810_.f_104204_;
            arm.f_104203_ -= Mth.m_14031_(f_102608_ * 3.1415927F) * 1.2F;
        }
        f_102809_.m_104315_(f_102808_);
    }
}
