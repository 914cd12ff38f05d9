/*
 * Widens mob vision toward players. After LivingEntity.hasLineOfSight returns false, a mob looking
 * at a player in the same level gets a second check. That check walks from eye to eye in small
 * steps and treats glass, iron bars and fences as see-through. A true result from the original
 * method is kept, and other observers or targets keep the original answer.
 */
package com.example.zombiepursuit.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.AbstractGlassBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {
    /**
     * cancellable = true lets the callback replace the value the original method returned.
     */
    @Inject(method = "hasLineOfSight", at = @At("RETURN"), cancellable = true)
    private void left4dead$seeThroughTransparentBlocks(Entity target, CallbackInfoReturnable<Boolean> cir) {
        if (cir.getReturnValue()) {
            return;
        }

        LivingEntity observer = (LivingEntity) (Object) this;

        if (!(observer instanceof Mob)) {
            return;
        }

        if (!(target instanceof Player player)) {
            return;
        }

        // A player in another level keeps the original false result.
        if (observer.m_9236_() != player.m_9236_()) {
            return;
        }

        if (hasLineOfSightThroughTransparentBlocks(observer, player)) {
            cir.setReturnValue(true);
        }
    }

    private static boolean hasLineOfSightThroughTransparentBlocks(LivingEntity observer, Player player) {
        Vec3 start = observer.m_146892_();
        Vec3 end = player.m_146892_();
        Vec3 difference = end.m_82546_(start);
        double distance = difference.m_82553_();

        // When the eyes are at almost the same point, the check counts as seen without sampling
        // any block.
        if (distance < 0.001D) {
            return true;
        }
        // No farther than the host's own sight range.
        if (distance > 128.0D) {
            return false;
        }

        Vec3 direction = difference.m_82541_();
        double step = 0.05D;
        // Example: a 10-block gap gives ceil(10 / 0.05) = 200, so the loop samples 201 points,
        // including both eye positions. Math.min keeps the last sample from passing the player's
        // eyes.
        int steps = (int) Math.ceil(distance / step);

        for (int i = 0; i <= steps; i++) {
            double travelled = Math.min(i * step, distance);
            Vec3 position = start.m_82549_(direction.m_82490_(travelled));
            // Each sample checks the whole block cell that holds the point, not the block's shape,
            // so any other block in that cell ends the check with false.
            BlockState state = observer.m_9236_().m_8055_(BlockPos.m_274446_(position));

            if (state.m_60795_() || isTransparentForMobVision(state)) {
                continue;
            }

            return false;
        }

        return true;
    }

    private static boolean isTransparentForMobVision(BlockState state) {
        return state.m_60734_() instanceof AbstractGlassBlock
            || state.m_60734_() instanceof IronBarsBlock
            || state.m_60734_() instanceof FenceBlock;
    }
}
