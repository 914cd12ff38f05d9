/*
 * Stops one Enhanced AI goal on a mob. It scans the mob's goal selector for wrapped goals whose
 * class name matches MINE_TOWARDS_TARGET_GOAL and calls m_8041_ on each match.
 */
package com.example.zombiepursuit.compat;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.WrappedGoal;

public final class EnhancedAiCompat {
    /**
     * Keep this as a name, not a class literal. Enhanced AI is an optional dependency.
     */
    private static final String MINE_TOWARDS_TARGET_GOAL = "insane96mcp.enhancedai.modules.mobs.miner.MineTowardsTargetGoal";

    private EnhancedAiCompat() {
    }

    public static void stopBlockBreaking(Mob mob) {
        GoalSelector goalSelector = mob.f_21345_;
        // When f_21345_ is null, the method returns without touching any goal.
        if (goalSelector == null) {
            return;
        }

        goalSelector.m_25386_()
            .filter(EnhancedAiCompat::isBlockBreakingGoal)
            .forEach(WrappedGoal::m_8041_);
    }

    private static boolean isBlockBreakingGoal(WrappedGoal wrappedGoal) {
        Goal goal = wrappedGoal.m_26015_();

        // The match is on the exact name, so a subclass of that goal has a different name and is
        // left running.
        return MINE_TOWARDS_TARGET_GOAL.equals(goal.getClass().getName());
    }
}
