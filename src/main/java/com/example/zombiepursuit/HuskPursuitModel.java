/*
 * Renders a zombie with a ZombieModel subclass that routes its animation through a second
 * HumanoidModel built from the same root part. m_6839_ runs both models and then copies four of
 * this model's fields (f_102608_, f_102609_, f_102610_, f_102817_) onto the helper. m_6973_ first
 * pushes those fields and seven part poses into the helper, lets the helper animate, and copies
 * the seven poses back. It then may override them with one of three hand-built poses chosen from
 * the zombie's state. m_7134_ returns false for every zombie.
 */
package com.example.zombiepursuit;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Zombie;

public final class HuskPursuitModel extends ZombieModel<Zombie> {
    /**
     * Helper built once in the constructor; it only runs HumanoidModel's own m_6839_ and m_6973_
     * on state copied from this model, and nothing outside the two overrides reads it.
     */
    private final HumanoidModel<Zombie> playerAnimation;

    public HuskPursuitModel(ModelPart root) {
        super(root);
        this.playerAnimation = new HumanoidModel<>(root);
    }

    /**
     * Returns false unconditionally, so the superclass's own answer for m_7134_ never applies to
     * this model.
     */
    @Override
    public boolean m_7134_(Zombie zombie) {
        return false;
    }

    /**
     * The superclass step runs first so this model's four fields hold their new values. The helper
     * then runs the same step, and its four fields are overwritten with this model's, so both
     * agree whatever the helper computed.
     */
    @Override
    public void m_6839_(Zombie zombie, float limbSwing, float limbSwingAmount, float partialTick) {
        super.m_6839_(zombie, limbSwing, limbSwingAmount, partialTick);
        this.playerAnimation.m_6839_(zombie, limbSwing, limbSwingAmount, partialTick);
        this.playerAnimation.f_102608_ = this.f_102608_;
        this.playerAnimation.f_102609_ = this.f_102609_;
        this.playerAnimation.f_102610_ = this.f_102610_;
        this.playerAnimation.f_102817_ = this.f_102817_;
    }

    /**
     * Works in three stages: copy state into the helper, let HumanoidModel.m_6973_ animate it, and
     * copy the seven poses back. The state-specific pose runs last, so it overrides the helper's
     * result.
     */
    @Override
    public void m_6973_(Zombie zombie, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch) {
        this.playerAnimation.f_102817_ = this.f_102817_;
        this.playerAnimation.f_102609_ = this.f_102609_;
        this.playerAnimation.f_102610_ = this.f_102610_;
        this.playerAnimation.f_102608_ = this.f_102608_;
        // Each of the seven helper parts takes this model's matching part through m_104315_ before
        // the helper animates, so the helper starts from this model's current pose.
        this.playerAnimation.f_102808_.m_104315_(this.f_102808_);
        this.playerAnimation.f_102809_.m_104315_(this.f_102809_);
        this.playerAnimation.f_102810_.m_104315_(this.f_102810_);
        this.playerAnimation.f_102811_.m_104315_(this.f_102811_);
        this.playerAnimation.f_102812_.m_104315_(this.f_102812_);
        this.playerAnimation.f_102813_.m_104315_(this.f_102813_);
        this.playerAnimation.f_102814_.m_104315_(this.f_102814_);

        this.playerAnimation.m_6973_(zombie, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Pulls the helper's animated poses back onto this model's seven parts; the helper is not
        // read after this.
        this.f_102808_.m_104315_(this.playerAnimation.f_102808_);
        this.f_102809_.m_104315_(this.playerAnimation.f_102809_);
        this.f_102810_.m_104315_(this.playerAnimation.f_102810_);
        this.f_102811_.m_104315_(this.playerAnimation.f_102811_);
        this.f_102812_.m_104315_(this.playerAnimation.f_102812_);
        this.f_102813_.m_104315_(this.playerAnimation.f_102813_);
        this.f_102814_.m_104315_(this.playerAnimation.f_102814_);

        // The branches are exclusive and checked in order, so m_6060_ wins over m_20068_. The
        // attack pose needs both a Husk and f_102608_ above zero. If none match, the helper's pose
        // stands unchanged.
        if (zombie.m_6060_()) {
            applyBurningPose(ageInTicks);
        } else if (zombie.m_20068_()) {
            applyClimbingPose(ageInTicks);
        } else if (zombie instanceof Husk && this.f_102608_ > 0.0F) {
            applyDualArmAttack(this.f_102608_);
        }
    }

    /**
     * Assigns absolute values rather than adding to the helper's result, so f_102808_, f_102809_,
     * f_102811_ and f_102812_ lose their animated pose. f_102810_, f_102813_ and f_102814_ keep
     * theirs.
     */
    private void applyBurningPose(float ageInTicks) {
        float headWave = Mth.m_14031_(ageInTicks * 0.12F) * 0.08F;
        float armWave = Mth.m_14031_(ageInTicks * 0.2F);

        this.f_102808_.f_104203_ = 0.6F + headWave;
        this.f_102808_.f_104204_ = 0.0F;
        this.f_102808_.f_104205_ = 0.0F;

        // f_102809_ copies f_102808_'s f_104203_ and zeroes its other two fields, keeping the two
        // parts aligned.
        this.f_102809_.f_104203_ = this.f_102808_.f_104203_;
        this.f_102809_.f_104204_ = 0.0F;
        this.f_102809_.f_104205_ = 0.0F;

        // Opposite signs on armWave swing the two parts against each other around -1.15; armWave
        // 0.5 gives -1.375 for f_102811_ and -0.925 for f_102812_.
        this.f_102811_.f_104203_ = -1.15F - armWave * 0.45F;
        this.f_102812_.f_104203_ = -1.15F + armWave * 0.45F;
        this.f_102811_.f_104204_ = 0.08F;
        this.f_102812_.f_104204_ = -0.08F;
        this.f_102811_.f_104205_ = 0.08F;
        this.f_102812_.f_104205_ = -0.08F;
    }

    /**
     * Unlike the burning pose, this one sets a value on all seven parts, though only f_104203_ on
     * f_102810_. The cycle advances by 0.38 per tick of ageInTicks.
     */
    private void applyClimbingPose(float ageInTicks) {
        float cycle = ageInTicks * 0.38F;
        float rightPull = Mth.m_14031_(cycle);
        // leftPull evaluates the same function half a turn (π) later than rightPull, so the two
        // sides are phase-shifted.
        float leftPull = Mth.m_14031_(cycle + (float) Math.PI);

        this.f_102810_.f_104203_ = 0.28F;
        this.f_102808_.f_104203_ = -0.25F;
        this.f_102808_.f_104204_ = 0.0F;
        this.f_102808_.f_104205_ = 0.0F;
        this.f_102809_.f_104203_ = this.f_102808_.f_104203_;
        this.f_102809_.f_104204_ = 0.0F;
        this.f_102809_.f_104205_ = 0.0F;

        // Both parts centre on -1.15 and subtract 0.65 times their pull; a pull of 1 gives -1.8,
        // and a pull of -1 gives -0.5.
        this.f_102811_.f_104203_ = -1.15F - rightPull * 0.65F;
        this.f_102812_.f_104203_ = -1.15F - leftPull * 0.65F;
        this.f_102811_.f_104204_ = -0.18F;
        this.f_102812_.f_104204_ = 0.18F;
        this.f_102811_.f_104205_ = 0.12F + rightPull * 0.08F;
        this.f_102812_.f_104205_ = -0.12F - leftPull * 0.08F;

        // f_102813_ and f_102814_ follow the same pulls at a smaller 0.18 scale around -0.28; for
        // example, a pull of 1 gives -0.46.
        this.f_102813_.f_104203_ = -0.28F - rightPull * 0.18F;
        this.f_102814_.f_104203_ = -0.28F - leftPull * 0.18F;
        this.f_102813_.f_104204_ = 0.0F;
        this.f_102814_.f_104204_ = 0.0F;
        this.f_102813_.f_104205_ = 0.0F;
        this.f_102814_.f_104205_ = 0.0F;
    }

    /**
     * Unlike the other two poses, this one adds to the helper's f_104203_ and f_104204_ values on
     * f_102811_ and f_102812_ rather than replacing them. The same motion is applied to both
     * parts, with signs mirrored between them.
     */
    private void applyDualArmAttack(float attackTime) {
        float swing = attackTime;
        // f_102810_'s f_104204_ is derived from attackTime and scaled by 0.2. Every following line
        // reads this value, so it must be set first.
        this.f_102810_.f_104204_ = Mth.m_14031_(Mth.m_14116_(swing) * ((float) Math.PI * 2.0F)) * 0.2F;

        // Places the f_104202_ and f_104200_ fields of both parts 5 units out along mirrored
        // directions derived from f_102810_'s f_104204_.
        this.f_102811_.f_104202_ = Mth.m_14031_(this.f_102810_.f_104204_) * 5.0F;
        this.f_102811_.f_104200_ = -Mth.m_14089_(this.f_102810_.f_104204_) * 5.0F;
        this.f_102812_.f_104202_ = -Mth.m_14031_(this.f_102810_.f_104204_) * 5.0F;
        this.f_102812_.f_104200_ = Mth.m_14089_(this.f_102810_.f_104204_) * 5.0F;
        this.f_102811_.f_104204_ += this.f_102810_.f_104204_;
        this.f_102812_.f_104204_ += this.f_102810_.f_104204_;

        // Eases attackTime as 1 - (1 - attackTime)^4. For example, attackTime 0.5 gives 1 - 0.0625
        // = 0.9375, so swing nears 1 early in the attack.
        swing = 1.0F - attackTime;
        swing *= swing;
        swing *= swing;
        swing = 1.0F - swing;
        float lift = Mth.m_14031_(swing * (float) Math.PI);
        // bend grows the further f_102808_'s current f_104203_ sits below 0.7. For example, 0.2
        // gives a factor of 0.5 * 0.75 = 0.375 on Mth.m_14031_(attackTime * π).
        float bend = Mth.m_14031_(attackTime * (float) Math.PI) * -(this.f_102808_.f_104203_ - 0.7F) * 0.75F;
        // Both parts lose the same lift and bend so they rise together, while their f_104205_
        // updates use += and -= of the same term, tilting them in mirror image.
        this.f_102811_.f_104203_ -= lift * 1.2F + bend;
        this.f_102811_.f_104204_ += this.f_102810_.f_104204_ * 2.0F;
        this.f_102811_.f_104205_ += Mth.m_14031_(attackTime * (float) Math.PI) * -0.4F;
        this.f_102812_.f_104203_ -= lift * 1.2F + bend;
        this.f_102812_.f_104204_ += this.f_102810_.f_104204_ * 2.0F;
        this.f_102812_.f_104205_ -= Mth.m_14031_(attackTime * (float) Math.PI) * -0.4F;
    }
}
