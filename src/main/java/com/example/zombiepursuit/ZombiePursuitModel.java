/*
 * Zombie model whose animation pass hands the posing to a plain HumanoidModel built on the same
 * root, then overrides the pose for two states. In m_6973_, the shared state and seven part poses
 * go into the helper, the helper animates, and its poses are copied back. A burning zombie then
 * gets a flailing pose; a zombie that isn't burning but has m_20068_ true gets a climbing pose
 * instead. m_6839_ keeps the helper's four state fields in step before that pass.
 */
package com.example.zombiepursuit;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.monster.Zombie;

/**
 * A single HumanoidModel performs the combat animation while the
 * vanilla Zombie model remains the renderer base for its geometry.
 */
public final class ZombiePursuitModel extends ZombieModel<Zombie>
{
    /**
     * Helper that computes the base pose. It is built from the same root as this model and given
     * this model's state before each use.
     */
    private final HumanoidModel<Zombie> playerAnimation;

    public ZombiePursuitModel(ModelPart root)
    {
        super(root);
        this.playerAnimation = new HumanoidModel<>(root);
    }

    @Override
    public boolean m_7134_(Zombie zombie)
    {
        return false;
    }

    @Override
    public void m_6839_(Zombie zombie, float limbSwing, float limbSwingAmount, float partialTick)
    {
        super.m_6839_(zombie, limbSwing, limbSwingAmount, partialTick);
        playerAnimation.m_6839_(zombie, limbSwing, limbSwingAmount, partialTick);
        // Once both have prepared, the helper takes this model's four values, so its animation
        // pass starts from matching state.
        playerAnimation.f_102608_ = this.f_102608_;
        playerAnimation.f_102609_ = this.f_102609_;
        playerAnimation.f_102610_ = this.f_102610_;
        playerAnimation.f_102817_ = this.f_102817_;
    }

    @Override
    public void m_6973_(Zombie zombie, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch)
    {
        // Copied again so the helper uses the current values even if they changed since m_6839_.
        playerAnimation.f_102817_ = this.f_102817_;
        playerAnimation.f_102609_ = this.f_102609_;
        playerAnimation.f_102610_ = this.f_102610_;
        playerAnimation.f_102608_ = this.f_102608_;

        // The seven parts make a round trip: this model's poses go in, the helper's animation runs
        // on them, and the results come back through m_104315_.
        playerAnimation.f_102808_.m_104315_(this.f_102808_);
        playerAnimation.f_102809_.m_104315_(this.f_102809_);
        playerAnimation.f_102810_.m_104315_(this.f_102810_);
        playerAnimation.f_102811_.m_104315_(this.f_102811_);
        playerAnimation.f_102812_.m_104315_(this.f_102812_);
        playerAnimation.f_102813_.m_104315_(this.f_102813_);
        playerAnimation.f_102814_.m_104315_(this.f_102814_);

        playerAnimation.m_6973_(zombie, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        this.f_102808_.m_104315_(playerAnimation.f_102808_);
        this.f_102809_.m_104315_(playerAnimation.f_102809_);
        this.f_102810_.m_104315_(playerAnimation.f_102810_);
        this.f_102811_.m_104315_(playerAnimation.f_102811_);
        this.f_102812_.m_104315_(playerAnimation.f_102812_);
        this.f_102813_.m_104315_(playerAnimation.f_102813_);
        this.f_102814_.m_104315_(playerAnimation.f_102814_);

        // Burning returns early, so a burning zombie never gets the climbing pose.
        if (zombie.m_6060_())
        {
            applyBurningPose(ageInTicks);
            return;
        }

        if (zombie.m_20068_())
        {
            applyClimbingPose(ageInTicks);
        }
    }

    private void applyBurningPose(float ageInTicks)
    {
        // panic adds m_14031_ scaled by 0.08 to the 0.60 tilt of f_102808_, which f_102809_
        // copies. flail drives the two arms in opposite directions: at flail = 1, f_102811_ is
        // -1.60 and f_102812_ is -0.70.
        float panic = Mth.m_14031_(ageInTicks * 0.12F) * 0.08F;
        float flail = Mth.m_14031_(ageInTicks * 0.20F);

        this.f_102808_.f_104203_ = 0.60F + panic;
        this.f_102808_.f_104204_ = 0.0F;
        this.f_102808_.f_104205_ = 0.0F;
        this.f_102809_.f_104203_ = this.f_102808_.f_104203_;
        this.f_102809_.f_104204_ = 0.0F;
        this.f_102809_.f_104205_ = 0.0F;

        this.f_102811_.f_104203_ = -1.15F - flail * 0.45F;
        this.f_102812_.f_104203_ = -1.15F + flail * 0.45F;
        this.f_102811_.f_104204_ = 0.08F;
        this.f_102812_.f_104204_ = -0.08F;
        this.f_102811_.f_104205_ = 0.08F;
        this.f_102812_.f_104205_ = -0.08F;
    }

    private void applyClimbingPose(float ageInTicks)
    {
        // leftReach samples m_14031_ at grip + π, and each arm shares its reach value with the leg
        // on the same side. At rightReach = 1, f_102811_ is -1.80 and f_102813_ is -0.46.
        float grip = ageInTicks * 0.38F;
        float rightReach = Mth.m_14031_(grip);
        float leftReach = Mth.m_14031_(grip + (float) Math.PI);

        // f_102810_ leans to 0.28 and f_102808_ tips to -0.25, with f_102809_ copying it as in the
        // burning pose.
        this.f_102810_.f_104203_ = 0.28F;
        this.f_102808_.f_104203_ = -0.25F;
        this.f_102808_.f_104204_ = 0.0F;
        this.f_102808_.f_104205_ = 0.0F;
        this.f_102809_.f_104203_ = this.f_102808_.f_104203_;
        this.f_102809_.f_104204_ = 0.0F;
        this.f_102809_.f_104205_ = 0.0F;

        this.f_102811_.f_104203_ = -1.15F - rightReach * 0.65F;
        this.f_102812_.f_104203_ = -1.15F - leftReach * 0.65F;
        this.f_102811_.f_104204_ = -0.18F;
        this.f_102812_.f_104204_ = 0.18F;
        this.f_102811_.f_104205_ = 0.12F + rightReach * 0.08F;
        this.f_102812_.f_104205_ = -0.12F - leftReach * 0.08F;

        this.f_102813_.f_104203_ = -0.28F - rightReach * 0.18F;
        this.f_102814_.f_104203_ = -0.28F - leftReach * 0.18F;
        this.f_102813_.f_104204_ = 0.0F;
        this.f_102814_.f_104204_ = 0.0F;
        this.f_102813_.f_104205_ = 0.0F;
        this.f_102814_.f_104205_ = 0.0F;
    }
}
