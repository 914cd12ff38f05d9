/*
 * Runs a per-tick state machine that lifts qualifying mobs onto a block whose top is two to three
 * blocks above them. onMobTick either advances an active jump or grab, or searches along the
 * horizontal direction to the mob's m_5448_ for a ledge and starts a jump. All state lives in the
 * mob's persistent data tag under the keys below, so phases carry across ticks and each mob keeps
 * its own values. A jump moves the mob from its start point to the ledge point over a set number
 * of ticks, then hands off to a grab that holds the mob below the edge before lifting it on.
 * Crawling, a fence, wall or iron bars ahead, or a failed recheck of the ledge clear the state,
 * and while either phase is active onLivingAttack cancels attacks whose m_7639_ is the mob.
 */
package com.example.zombiepursuit;

import com.example.zombiepursuit.compat.CrawlModCompat;
import com.example.zombiepursuit.compat.EnhancedAiCompat;
import com.example.zombiepursuit.compat.ModCompat;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Lets undead mobs jump up to a ledge two to three blocks above them while chasing a target.
 *
 * We do NOT try to make the mob float forever. We jump, then hang, then climb.
 */
@Mod.EventBusSubscriber(modid = ZombiePursuitMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ZombieLedgeGrab {
    /**
     * Height is measured from the mob's Y (m_20186_) to the top face of the ledge block; findLedge
     * and startJump both reject values outside this closed range.
     */
    private static final double MIN_LEDGE_HEIGHT = 2.0D;
    private static final double MAX_LEDGE_HEIGHT = 3.0D;

    /**
     * Horizontal search band: findLedge steps through it in 0.25 increments, and startJump
     * rechecks the distance from the mob to the chosen ledge point against the same limits.
     */
    private static final double MIN_HORIZONTAL_DISTANCE = 0.50D;
    private static final double MAX_HORIZONTAL_DISTANCE = 2.50D;

    /**
     * Clamp bounds for the jump length; with heights limited to 2..3 the formula in startJump
     * yields 12 to 14 ticks, so the clamp does not bind.
     */
    private static final int MIN_JUMP_TICKS = 8;
    private static final int MAX_JUMP_TICKS = 20;

    /**
     * HANG_TICKS is how many grab ticks are spent hanging before the climb, and HANG_DISTANCE is
     * how far the mob hangs back from the ledge point. CLIMB_TICKS is a double so the progress
     * division in tickGrab is not integer division.
     */
    private static final int HANG_TICKS = 20;
    private static final double HANG_DISTANCE = 0.32D;
    private static final double CLIMB_TICKS = 18.0D;


    /**
     * Jump-phase keys: the flag, the tick counter and the duration chosen at start.
     */
    private static final String JUMPING_KEY = "zombie_pursuit.ledge_jumping";
    private static final String JUMP_TICK_KEY = "zombie_pursuit.ledge_jump_tick";
    private static final String JUMP_DURATION_KEY = "zombie_pursuit.ledge_jump_duration";

    /**
     * Grab-phase keys; the hang counter keeps counting through the climb, so one counter drives
     * both sub-phases.
     */
    private static final String GRABBING_KEY = "zombie_pursuit.ledge_grabbing";
    private static final String HANG_TICKS_KEY = "zombie_pursuit.ledge_hang_ticks";

    /**
     * Ledge point, start point and the unit horizontal direction are written by startJump, read by
     * later phases, and removed together by clearTargetData.
     */
    private static final String TARGET_X_KEY = "zombie_pursuit.ledge_target_x";
    private static final String TARGET_Y_KEY = "zombie_pursuit.ledge_target_y";
    private static final String TARGET_Z_KEY = "zombie_pursuit.ledge_target_z";

    private static final String START_X_KEY = "zombie_pursuit.ledge_start_x";
    private static final String START_Y_KEY = "zombie_pursuit.ledge_start_y";
    private static final String START_Z_KEY = "zombie_pursuit.ledge_start_z";

    private static final String DIRECTION_X_KEY = "zombie_pursuit.ledge_direction_x";
    private static final String DIRECTION_Z_KEY = "zombie_pursuit.ledge_direction_z";

    private ZombieLedgeGrab() {
    }

    @SubscribeEvent
    public static void onMobTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Mob mob)) {
            return;
        }

        // Returning here neither advances nor clears state, so a busy mob stays in its phase until
        // a later tick gets past this check.
        if (mob.m_9236_().m_5776_() || !mob.m_6084_()) {
            return;
        }

        // This system is for undead mobs only.
        if (mob.m_6336_() != MobType.f_21641_) {
            return;
        }


        // A crawling mob never starts a jump, and one caught mid-jump or mid-grab is reset by
        // stopLedgeState.
        if (ModCompat.CRAWLMOD_LOADED && CrawlModCompat.isCrawling(mob)) {
            if (isBusy(mob)) {
                stopLedgeState(mob);
            }
            return;
        }

        // Stays null with no live target or when the target is within 0.001 horizontally; the
        // start path then bails out, but an active phase still runs.
        Vec3 targetDirection = null;

        if (mob.m_5448_() != null && mob.m_5448_().m_6084_()) {
            targetDirection = getTargetDirection(mob);

            // If there is a vanilla climbable thing in front, let vanilla handle the fence/wall.
            if (targetDirection != null && isClimbableObstacleAhead(mob, targetDirection)) {
                if (isBusy(mob)) {
                    stopLedgeState(mob);
                }
                return;
            }
        }

        // Once busy, keep movement locked and continue the jump or grab.
        if (isBusy(mob)) {
            // Reset on every busy tick, not only at start, so a value set between ticks is
            // overwritten again.
            mob.f_20911_ = false;
            mob.f_20913_ = 0;
            EnhancedAiCompat.stopBlockBreaking(mob);

            // Grab is checked first; startGrab clears the jump flag as it sets the grab flag, so
            // one phase runs per tick.
            if (isGrabbing(mob)) {
                tickGrab(mob);
                return;
            }

            if (isJumping(mob)) {
                tickJump(mob);
                return;
            }
        }

        // From here the mob is idle: a jump starts only with a live target, m_20096_ true, a
        // direction, and no active path.
        if (mob.m_5448_() == null || !mob.m_5448_().m_6084_()) {
            return;
        }

        if (!mob.m_20096_()) {
            return;
        }

        if (targetDirection == null) {
            return;
        }

        // If the mob has a real path, it can probably walk around the block.
        // We only use ledge-grab when stuck or roaming.
        if (hasActiveNormalPath(mob)) {
            return;
        }

        LedgeData ledge = findLedge(mob, targetDirection);

        if (ledge == null) {
            return;
        }

        // Example: a ledge top at 67.0 needs the target's m_20186_ plus m_20206_ to reach at least
        // 66.85.
        if (mob.m_5448_().m_20186_() + mob.m_5448_().m_20206_() < ledge.y - 0.15D) {
            return;
        }

        startJump(mob, ledge, targetDirection);
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        // Only attacks whose source m_7639_ is a Mob are considered, and that mob's own flags
        // decide cancellation.
        if (!(event.getSource().m_7639_() instanceof Mob mob)) {
            return;
        }

        if (mob.m_9236_().m_5776_()) {
            return;
        }

        // While jumping/hanging/climbing, attacks caused by the mob are cancelled.
        if (isBusy(mob)) {
            event.setCanceled(true);
        }
    }

    /**
     * Either phase flag counts as busy; onMobTick and onLivingAttack both rely on this.
     */
    public static boolean isBusy(Mob mob) {
        return mob.getPersistentData().m_128471_(JUMPING_KEY)
                || mob.getPersistentData().m_128471_(GRABBING_KEY);
    }

    /**
     * Counts as following a path only when m_26571_ is false and m_26570_ returns non-null.
     */
    private static boolean hasActiveNormalPath(Mob mob) {
        if (mob.m_21573_().m_26571_()) {
            return false;
        }

        return mob.m_21573_().m_26570_() != null;
    }

    /**
     * Rechecks height and distance against the ledge point itself rather than the probe point,
     * then records everything tickJump needs.
     */
    private static void startJump(Mob mob, LedgeData ledge, Vec3 directionToLedge) {
        double heightToLedge = ledge.y - mob.m_20186_();
        double horizontalDistance = Math.sqrt(
                Math.pow(ledge.x - mob.m_20185_(), 2.0D)
                        + Math.pow(ledge.z - mob.m_20189_(), 2.0D)
        );

        if (heightToLedge < MIN_LEDGE_HEIGHT || heightToLedge > MAX_LEDGE_HEIGHT) {
            return;
        }

        if (horizontalDistance < MIN_HORIZONTAL_DISTANCE || horizontalDistance > MAX_HORIZONTAL_DISTANCE) {
            return;
        }

        // Example: heightToLedge 2.5 gives round(8 + 5.0) = 13 ticks; 2.0 gives 12 and 3.0 gives
        // 14.
        int jumpDuration = (int) Math.round(MIN_JUMP_TICKS + heightToLedge * 2.0D);
        jumpDuration = Math.max(MIN_JUMP_TICKS, Math.min(MAX_JUMP_TICKS, jumpDuration));

        CompoundTag data = mob.getPersistentData();

        // Stop breaking before the jump.
        EnhancedAiCompat.stopBlockBreaking(mob);

        // The counter starts at 0, so tickJump places the mob at progress 0 on its first call.
        data.m_128379_(JUMPING_KEY, true);
        data.m_128405_(JUMP_TICK_KEY, 0);
        data.m_128405_(JUMP_DURATION_KEY, jumpDuration);

        data.m_128347_(START_X_KEY, mob.m_20185_());
        data.m_128347_(START_Y_KEY, mob.m_20186_());
        data.m_128347_(START_Z_KEY, mob.m_20189_());

        data.m_128347_(TARGET_X_KEY, ledge.x);
        data.m_128347_(TARGET_Y_KEY, ledge.y);
        data.m_128347_(TARGET_Z_KEY, ledge.z);

        // Only X and Z are kept, since getTargetDirection builds the vector with Y set to 0.
        data.m_128347_(DIRECTION_X_KEY, directionToLedge.f_82479_);
        data.m_128347_(DIRECTION_Z_KEY, directionToLedge.f_82481_);

        mob.f_20911_ = false;
        mob.f_20913_ = 0;
        mob.m_20282_(false);

        // From here the position is driven by m_6034_ calls in tickJump, which repeat the m_26573_
        // call and zeroed m_20334_ each tick.
        mob.m_21573_().m_26573_();
        mob.m_20334_(0.0D, 0.0D, 0.0D);
    }

    private static void tickJump(Mob mob) {
        CompoundTag data = mob.getPersistentData();

        int jumpTick = data.m_128451_(JUMP_TICK_KEY);
        int jumpDuration = data.m_128451_(JUMP_DURATION_KEY);

        double startX = data.m_128459_(START_X_KEY);
        double startY = data.m_128459_(START_Y_KEY);
        double startZ = data.m_128459_(START_Z_KEY);

        double targetX = data.m_128459_(TARGET_X_KEY);
        double targetY = data.m_128459_(TARGET_Y_KEY);
        double targetZ = data.m_128459_(TARGET_Z_KEY);

        mob.f_20911_ = false;
        mob.f_20913_ = 0;
        mob.m_20282_(false);
        mob.m_21573_().m_26573_();

        // The final tick has jumpTick equal to jumpDuration, since the counter is only incremented
        // below it; a duration of 13 means 14 calls.
        double progress = (double) jumpTick / jumpDuration;
        progress = Math.max(0.0D, Math.min(1.0D, progress));

        // X and Z move linearly from the start point to the ledge point.
        double x = startX + (targetX - startX) * progress;
        double z = startZ + (targetZ - startZ) * progress;

        double heightDifference = targetY - startY;
        // A parabola peaking at progress 0.5 rides on the straight rise: a 2.0 rise gives
        // arcHeight 1.25, so at 0.5 y = startY + 1.0 + 1.25 = startY + 2.25, and at 1 the bump is
        // 0, leaving startY + 2.0.
        double arcHeight = 0.75D + heightDifference * 0.25D;
        double y = startY + heightDifference * progress + arcHeight * 4.0D * progress * (1.0D - progress);

        mob.m_6034_(x, y, z);
        mob.m_20334_(0.0D, 0.0D, 0.0D);

        // At full progress the ledge is rechecked, and a block removed or covered meanwhile ends
        // the move through stopJumping instead of a grab.
        if (jumpTick >= jumpDuration) {
            if (!isLedgeStillValid(mob, targetX, targetY, targetZ)) {
                stopJumping(mob);
                return;
            }

            startGrab(
                    mob,
                    targetX,
                    targetY,
                    targetZ,
                    data.m_128459_(DIRECTION_X_KEY),
                    data.m_128459_(DIRECTION_Z_KEY)
            );
            return;
        }

        data.m_128405_(JUMP_TICK_KEY, jumpTick + 1);
    }

    /**
     * Swaps the jump flag for the grab flag and resets the hang counter; target and direction are
     * rewritten with the values just read from the tag.
     */
    private static void startGrab(Mob mob, double targetX, double targetY, double targetZ, double directionX, double directionZ) {
        CompoundTag data = mob.getPersistentData();

        data.m_128379_(JUMPING_KEY, false);
        data.m_128379_(GRABBING_KEY, true);
        data.m_128405_(HANG_TICKS_KEY, 0);

        data.m_128347_(TARGET_X_KEY, targetX);
        data.m_128347_(TARGET_Y_KEY, targetY);
        data.m_128347_(TARGET_Z_KEY, targetZ);
        data.m_128347_(DIRECTION_X_KEY, directionX);
        data.m_128347_(DIRECTION_Z_KEY, directionZ);

        mob.f_20911_ = false;
        mob.f_20913_ = 0;
        mob.m_20282_(true);

        mob.m_21573_().m_26573_();
        mob.m_20242_(true);
        mob.m_20334_(0.0D, 0.0D, 0.0D);

        // Example: ledge (10.0, 67.0, 5.5) with direction (1, 0) gives a hang point of (9.68,
        // 65.85, 5.5).
        double hangX = targetX - directionX * HANG_DISTANCE;
        double hangZ = targetZ - directionZ * HANG_DISTANCE;
        mob.m_6034_(hangX, targetY - 1.15D, hangZ);

        lookAtLedge(mob, directionX, directionZ);
    }

    private static void tickGrab(Mob mob) {
        CompoundTag data = mob.getPersistentData();

        int hangTicks = data.m_128451_(HANG_TICKS_KEY);

        double targetX = data.m_128459_(TARGET_X_KEY);
        double targetY = data.m_128459_(TARGET_Y_KEY);
        double targetZ = data.m_128459_(TARGET_Z_KEY);

        double directionX = data.m_128459_(DIRECTION_X_KEY);
        double directionZ = data.m_128459_(DIRECTION_Z_KEY);

        mob.f_20911_ = false;
        mob.f_20913_ = 0;
        mob.m_21573_().m_26573_();
        mob.m_20242_(true);
        mob.m_20334_(0.0D, 0.0D, 0.0D);

        lookAtLedge(mob, directionX, directionZ);

        double hangX = targetX - directionX * HANG_DISTANCE;
        double hangZ = targetZ - directionZ * HANG_DISTANCE;

        // With HANG_TICKS 20 the mob is held for hangTicks 0 to 19 and climbs from 20.
        if (hangTicks < HANG_TICKS) {
            // Hang phase: the mob stays just below and in front of the ledge.
            mob.m_20282_(true);
            mob.m_6034_(hangX, targetY - 1.15D, hangZ);
            data.m_128405_(HANG_TICKS_KEY, hangTicks + 1);
            return;
        }

        // Climb phase: the mob slowly rises onto the ledge.
        mob.m_20282_(false);

        // Example: at hangTicks 29 progress is 9/18 = 0.5, so y is targetY - 0.575 and the mob is
        // 0.09 ahead of the hang point; at 38 progress hits 1 and finishGrab runs, after 39 grab
        // ticks.
        double climbProgress = Math.min(1.0D, (hangTicks - HANG_TICKS) / CLIMB_TICKS);
        double y = targetY - 1.15D + (1.15D * climbProgress);
        double climbForward = 0.18D * climbProgress;
        double climbX = hangX + directionX * climbForward;
        double climbZ = hangZ + directionZ * climbForward;

        mob.m_6034_(climbX, y, climbZ);
        data.m_128405_(HANG_TICKS_KEY, hangTicks + 1);

        if (climbProgress >= 1.0D) {
            finishGrab(mob);
        }
    }

    /**
     * Example: direction (0, 1) gives yaw 0 and (1, 0) gives -90; the same value goes to
     * m_146922_, m_5618_ and m_5616_.
     */
    private static void lookAtLedge(Mob mob, double directionX, double directionZ) {
        float yaw = (float) (Math.atan2(directionZ, directionX) * (180.0D / Math.PI)) - 90.0F;
        mob.m_146922_(yaw);
        mob.m_5618_(yaw);
        mob.m_5616_(yaw);
    }

    /**
     * Places the mob 0.18 past the ledge point at the ledge top, clears the grab flag, removes
     * counters and coordinates, and undoes the grab's m_20282_ and m_20242_ settings.
     */
    private static void finishGrab(Mob mob) {
        CompoundTag data = mob.getPersistentData();

        double targetX = data.m_128459_(TARGET_X_KEY);
        double targetY = data.m_128459_(TARGET_Y_KEY);
        double targetZ = data.m_128459_(TARGET_Z_KEY);

        double directionX = data.m_128459_(DIRECTION_X_KEY);
        double directionZ = data.m_128459_(DIRECTION_Z_KEY);

        mob.m_6034_(
                targetX + directionX * 0.18D,
                targetY,
                targetZ + directionZ * 0.18D
        );

        data.m_128379_(GRABBING_KEY, false);
        data.m_128473_(HANG_TICKS_KEY);
        clearTargetData(data);

        mob.m_20282_(false);
        mob.m_20242_(false);
        mob.m_20334_(0.0D, 0.0D, 0.0D);
    }

    /**
     * Called when the end-of-jump recheck fails: keeps the current m_20184_ X and Z with Y zeroed,
     * and leaves m_20242_ alone since the jump phase never set it.
     */
    private static void stopJumping(Mob mob) {
        CompoundTag data = mob.getPersistentData();

        data.m_128379_(JUMPING_KEY, false);
        clearTargetData(data);

        mob.m_20282_(false);
        mob.m_20334_(mob.m_20184_().f_82479_, 0.0D, mob.m_20184_().f_82481_);
    }

    /**
     * Resets both phases from any point, so m_20242_ is also set back to false; m_20334_ receives
     * the mob's own current m_20184_ components.
     */
    private static void stopLedgeState(Mob mob) {
        CompoundTag data = mob.getPersistentData();

        data.m_128379_(JUMPING_KEY, false);
        data.m_128379_(GRABBING_KEY, false);
        data.m_128473_(HANG_TICKS_KEY);
        clearTargetData(data);

        mob.m_20282_(false);
        mob.m_20242_(false);
        mob.m_21573_().m_26573_();
        mob.m_20334_(mob.m_20184_().f_82479_, mob.m_20184_().f_82480_, mob.m_20184_().f_82481_);
    }

    /**
     * Removes the jump counters and every coordinate but not the flags or the hang counter, which
     * callers handle.
     */
    private static void clearTargetData(CompoundTag data) {
        data.m_128473_(JUMP_TICK_KEY);
        data.m_128473_(JUMP_DURATION_KEY);

        data.m_128473_(START_X_KEY);
        data.m_128473_(START_Y_KEY);
        data.m_128473_(START_Z_KEY);

        data.m_128473_(TARGET_X_KEY);
        data.m_128473_(TARGET_Y_KEY);
        data.m_128473_(TARGET_Z_KEY);

        data.m_128473_(DIRECTION_X_KEY);
        data.m_128473_(DIRECTION_Z_KEY);
    }

    private static boolean isJumping(Mob mob) {
        return mob.getPersistentData().m_128471_(JUMPING_KEY);
    }

    private static boolean isGrabbing(Mob mob) {
        return mob.getPersistentData().m_128471_(GRABBING_KEY);
    }

    /**
     * Rechecks the block just under the stored ledge top (y - 1) and the block above it with the
     * same tests findLedge used.
     */
    private static boolean isLedgeStillValid(Mob mob, double x, double y, double z) {
        BlockPos ledgePos = BlockPos.m_274561_(x, y - 1.0D, z);
        BlockState ledgeState = mob.m_9236_().m_8055_(ledgePos);

        if (!isValidLedge(ledgeState)) {
            return false;
        }

        BlockState stateAbove = mob.m_9236_().m_8055_(ledgePos.m_7494_());
        return isClearAbove(stateAbove);
    }

    /**
     * Probes points along the direction from 0.5 to 2.5 blocks, trying block Ys from lowest to
     * highest at each, and returns the first fit, so nearer and lower ledges win.
     */
    private static LedgeData findLedge(Mob mob, Vec3 directionToTarget) {
        double mobX = mob.m_20185_();
        double mobY = mob.m_20186_();
        double mobZ = mob.m_20189_();

        for (double checkDistance = MIN_HORIZONTAL_DISTANCE; checkDistance <= MAX_HORIZONTAL_DISTANCE; checkDistance += 0.25D) {
            double checkX = mobX + directionToTarget.f_82479_ * checkDistance;
            double checkZ = mobZ + directionToTarget.f_82481_ * checkDistance;

            // A ledge block's top is one above the block itself.
            int minHeight = (int) Math.floor(mobY + MIN_LEDGE_HEIGHT) - 1;
            // Example: mobY 64.3 tries blocks 65 and 66; block 65's top at 66 is only 1.7 up and
            // is rejected below, while block 66's top at 67 is 2.7 up.
            int maxHeight = (int) Math.floor(mobY + MAX_LEDGE_HEIGHT) - 1;

            for (int height = minHeight; height <= maxHeight; height++) {
                BlockPos ledgePos = BlockPos.m_274561_(checkX, height, checkZ);
                BlockState ledgeState = mob.m_9236_().m_8055_(ledgePos);

                if (!isValidLedge(ledgeState)) {
                    continue;
                }

                BlockState stateAbove = mob.m_9236_().m_8055_(ledgePos.m_7494_());
                if (!isClearAbove(stateAbove)) {
                    continue;
                }

                double ledgeY = ledgePos.m_123342_() + 1.0D;
                double realHeight = ledgeY - mobY;

                if (realHeight < MIN_LEDGE_HEIGHT || realHeight > MAX_LEDGE_HEIGHT) {
                    continue;
                }

                // The block centre is pulled half a block back along the direction: block x 10
                // with direction (1, 0) gives ledgeX 10.0.
                double ledgeX = ledgePos.m_123341_() + 0.5D - directionToTarget.f_82479_ * 0.50D;
                double ledgeZ = ledgePos.m_123343_() + 0.5D - directionToTarget.f_82481_ * 0.50D;

                return new LedgeData(ledgeX, ledgeY, ledgeZ);
            }
        }

        return null;
    }

    private static boolean isClimbableObstacleAhead(Mob mob, Vec3 directionToTarget) {
        // Samples at steps of 0.15 from 0.35 out to at most 1.25 blocks, testing the block at the
        // mob's Y and the one above.
        for (double checkDistance = 0.35D; checkDistance <= 1.25D; checkDistance += 0.15D) {
            double checkX = mob.m_20185_() + directionToTarget.f_82479_ * checkDistance;
            double checkZ = mob.m_20189_() + directionToTarget.f_82481_ * checkDistance;
            BlockPos blockPos = BlockPos.m_274561_(checkX, mob.m_20186_(), checkZ);

            BlockState stateAtFeet = mob.m_9236_().m_8055_(blockPos);
            BlockState stateAboveFeet = mob.m_9236_().m_8055_(blockPos.m_7494_());

            if (isClimbable(stateAtFeet) || isClimbable(stateAboveFeet)) {
                return true;
            }
        }

        return false;
    }

    private static boolean isClimbable(BlockState state) {
        return state.m_60734_() instanceof FenceBlock
                || state.m_60734_() instanceof WallBlock
                || state.m_60734_() instanceof IronBarsBlock;
    }

    /**
     * Open space is either m_60795_ or lacking m_280555_, the inverse of the first two tests in
     * isValidLedge.
     */
    private static boolean isClearAbove(BlockState state) {
        return state.m_60795_() || !state.m_280555_();
    }

    /**
     * A ledge must not be m_60795_, must be m_280555_, and cannot be a fence, wall or iron bars,
     * which the obstacle check covers instead.
     */
    private static boolean isValidLedge(BlockState state) {
        if (state.m_60795_()) {
            return false;
        }

        if (!state.m_280555_()) {
            return false;
        }

        if (state.m_60734_() instanceof FenceBlock) {
            return false;
        }

        if (state.m_60734_() instanceof WallBlock) {
            return false;
        }

        if (state.m_60734_() instanceof IronBarsBlock) {
            return false;
        }

        return true;
    }

    /**
     * Example: an offset of (3, 4) gives (0.6, 0, 0.8); under 0.001 apart it returns null instead
     * of dividing by a near-zero length.
     */
    private static Vec3 getTargetDirection(Mob mob) {
        double directionX = mob.m_5448_().m_20185_() - mob.m_20185_();
        double directionZ = mob.m_5448_().m_20189_() - mob.m_20189_();
        double length = Math.sqrt(directionX * directionX + directionZ * directionZ);

        if (length < 0.001D) {
            return null;
        }

        return new Vec3(directionX / length, 0.0D, directionZ / length);
    }

    /**
     * x and z sit half a block back from the block centre, and y is the block's top face.
     */
    private record LedgeData(double x, double y, double z) {
    }

}
