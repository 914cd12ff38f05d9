/*
 * Lets a chasing zombie climb over fence, wall and iron-bar blocks, driven entirely by the
 * per-entity living tick event. Each tick, onZombieTick either advances an active climb through
 * tickClimbing or starts a new one. A new climb needs a chasing zombie with a live m_5448_ entity,
 * a nearby climbable block ahead of it and clear space above. All climb state lives in the
 * zombie's persistent data tag under the zombie_pursuit keys: flag, start height, required height,
 * direction, block position and the id of the chased entity. Both exits, stopClimbing and
 * finishClimbing, clear the flag, undo the gravity change, restore the stored chase target and
 * remove the other keys.
 */
package com.example.zombiepursuit;

import com.example.zombiepursuit.compat.CrawlModCompat;
import com.example.zombiepursuit.compat.EnhancedAiCompat;
import com.example.zombiepursuit.compat.ModCompat;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus, so the static onZombieTick runs without any instance; the
 * private constructor keeps the class static-only.
 */
@Mod.EventBusSubscriber(modid = ZombiePursuitMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ZombieClimbing {
    /**
     * Horizontal reach from the zombie's m_20185_/m_20189_ position within which a climbable
     * block's centre must lie to be chosen; it also sizes the scanned block range.
     */
    private static final double CLIMB_DETECTION_RADIUS = 0.8D;
    /**
     * Upward part of the motion set each climb tick; CLIMB_FORWARD_SPEED scaled by the unit
     * direction gives the forward part.
     */
    private static final double CLIMB_SPEED = 0.12D;
    private static final double CLIMB_FORWARD_SPEED = 0.08D;
    /**
     * Rise needed before the ordinary-ground check may end the climb early, so the ground the
     * zombie stood on at the start cannot end the climb on its first ticks.
     */
    private static final double MIN_CLIMB_PROGRESS_BEFORE_GROUND_CHECK = 0.45D;

    /**
     * Package-visible; it is the only key left in the tag (as false) after a climb ends, since
     * clearClimbingData does not remove it.
     */
    static final String CLIMBING_KEY = "zombie_pursuit.climbing";
    private static final String CLIMB_HEIGHT_KEY = "zombie_pursuit.climb_height";
    private static final String CLIMB_START_Y_KEY = "zombie_pursuit.climb_start_y";
    private static final String CLIMB_DIRECTION_X_KEY = "zombie_pursuit.climb_direction_x";
    private static final String CLIMB_DIRECTION_Z_KEY = "zombie_pursuit.climb_direction_z";
    private static final String CLIMB_BLOCK_X_KEY = "zombie_pursuit.climb_block_x";
    private static final String CLIMB_BLOCK_Y_KEY = "zombie_pursuit.climb_block_y";
    private static final String CLIMB_BLOCK_Z_KEY = "zombie_pursuit.climb_block_z";
    private static final String CLIMB_TARGET_KEY = "zombie_pursuit.climb_target";

    private ZombieClimbing() {
    }

    @SubscribeEvent
    public static void onZombieTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Zombie zombie)) {
            return;
        }
        if (zombie.m_9236_().m_5776_()) {
            return;
        }
        if (!zombie.m_6084_()) {
            // Ending the climb here also undoes the gravity change and removes the stored keys.
            if (isClimbing(zombie)) {
                stopClimbing(zombie);
            }
            return;
        }

        // If climbing, continue the climb
        if (isClimbing(zombie)) {
            // An active climb takes priority over the chase checks below, so it continues even if
            // ZombiePursuitEvents.isChasing turns false.
            tickClimbing(zombie);
            return;
        }

        if (!ZombiePursuitEvents.isChasing(zombie)) {
            return;
        }
        if (ModCompat.CRAWLMOD_LOADED && CrawlModCompat.isCrawling(zombie)) {
            return;
        }
        if (zombie.m_5448_() == null || !zombie.m_5448_().m_6084_()) {
            return;
        }

        // Null when there is no m_5448_ entity or it is within 0.001 horizontally; no climb can
        // start then.
        Vec3 targetDirection = getTargetDirection(zombie);
        if (targetDirection == null) {
            return;
        }

        // Look for a climbable block the zombie is touching in the chase direction.
        BlockPos climbBlock = findTouchingClimbableObstacle(zombie, targetDirection);
        // The obstacle search looks only at the block itself, while hasClimbClearance rejects
        // climbs whose top or rising path is blocked.
        if (climbBlock != null && hasClimbClearance(zombie, climbBlock, targetDirection)) {
            startClimbing(zombie, climbBlock, targetDirection);
        }
    }

    /**
     * Records everything tickClimbing needs in the persistent tag before switching off gravity, so
     * later ticks rebuild the climb from the tag alone. The target id is stored only when the
     * current m_5448_ entity is m_6084_; without it, getStoredTarget later returns null.
     */
    private static void startClimbing(Zombie zombie, BlockPos fencePos, Vec3 direction) {
        EnhancedAiCompat.stopBlockBreaking(zombie);
        BlockState obstacleState = zombie.m_9236_().m_8055_(fencePos);
        // Fences and walls give 1.5, other climbable blocks 1.0; tickClimbing compares the rise in
        // m_20186_ against this.
        double climbHeight = getClimbHeight(obstacleState);
        CompoundTag tag = zombie.getPersistentData();
        tag.m_128379_(CLIMBING_KEY, true);
        tag.m_128347_(CLIMB_HEIGHT_KEY, climbHeight);
        tag.m_128347_(CLIMB_START_Y_KEY, zombie.m_20186_());
        tag.m_128347_(CLIMB_DIRECTION_X_KEY, direction.f_82479_);
        tag.m_128347_(CLIMB_DIRECTION_Z_KEY, direction.f_82481_);
        tag.m_128405_(CLIMB_BLOCK_X_KEY, fencePos.m_123341_());
        tag.m_128405_(CLIMB_BLOCK_Y_KEY, fencePos.m_123342_());
        tag.m_128405_(CLIMB_BLOCK_Z_KEY, fencePos.m_123343_());
        if (zombie.m_5448_() != null && zombie.m_5448_().m_6084_()) {
            tag.m_128362_(CLIMB_TARGET_KEY, zombie.m_5448_().m_20148_());
        }

        // Disable gravity while climbing
        zombie.m_20242_(true);
        // Stop path finding
        zombie.m_21573_().m_26573_();
        // All zeros are passed so the climb begins from no motion rather than the chase's
        // momentum.
        zombie.m_20334_(0.0, 0.0, 0.0);
    }

    /**
     * Order matters: the target is recovered first, then the block is rechecked, then the early
     * ground exit is tested before the height goal. A zombie already on solid ground is therefore
     * stopped rather than pushed forward by finishClimbing.
     */
    private static void tickClimbing(Zombie zombie) {
        CompoundTag tag = zombie.getPersistentData();
        LivingEntity target = zombie.m_5448_();
        // When the current target is gone, the stored id is used to find the entity again and
        // reassign it with m_6710_; if neither is usable, the climb ends.
        if (target == null || !target.m_6084_()) {
            target = getStoredTarget(zombie, tag);
            if (target == null || !target.m_6084_()) {
                stopClimbing(zombie);
                return;
            }
            zombie.m_6710_(target);
        }

        // Rebuilt from the stored coordinates; if the block there is no longer climbable, the
        // climb ends.
        BlockPos fencePos = new BlockPos(
            tag.m_128451_(CLIMB_BLOCK_X_KEY),
            tag.m_128451_(CLIMB_BLOCK_Y_KEY),
            tag.m_128451_(CLIMB_BLOCK_Z_KEY));
        BlockState fenceState = zombie.m_9236_().m_8055_(fencePos);
        if (!isClimbable(fenceState)) {
            stopClimbing(zombie);
            return;
        }
        if (ModCompat.CRAWLMOD_LOADED && CrawlModCompat.isCrawling(zombie)) {
            stopClimbing(zombie);
            return;
        }

        // Keep navigation stopped during climbing
        zombie.m_21573_().m_26573_();
        EnhancedAiCompat.stopBlockBreaking(zombie);

        // Get stored climb parameters
        double dirX = tag.m_128459_(CLIMB_DIRECTION_X_KEY);
        double dirZ = tag.m_128459_(CLIMB_DIRECTION_Z_KEY);
        Vec3 direction = new Vec3(dirX, 0.0, dirZ);
        // A direction whose m_82556_ value is under 0.0001 ends the climb instead of being passed
        // to m_82541_.
        if (direction.m_82556_() < 0.0001D) {
            stopClimbing(zombie);
            return;
        }
        direction = direction.m_82541_();

        double startY = tag.m_128459_(CLIMB_START_Y_KEY);
        double climbHeight = tag.m_128459_(CLIMB_HEIGHT_KEY);
        // Measured from the m_20186_ value saved at the start; e.g. start 64.0 and now 64.5 gives
        // 0.5, past the 0.45 threshold but short of a fence's 1.5.
        double climbedHeight = zombie.m_20186_() - startY;

        // Once the zombie has risen far enough and stands on ordinary solid ground
        // other than the climbed block, the climb is over.
        if (climbedHeight >= MIN_CLIMB_PROGRESS_BEFORE_GROUND_CHECK
            && isStandingOnOrdinaryBlock(zombie, fencePos)) {
            stopClimbing(zombie);
            return;
        }

        // Check if climb is complete
        if (climbedHeight >= climbHeight) {
            finishClimbing(zombie, direction);
            return;
        }

        // Continue climbing - move up and forward
        zombie.m_20334_(
            direction.f_82479_ * CLIMB_FORWARD_SPEED,
            CLIMB_SPEED,
            direction.f_82481_ * CLIMB_FORWARD_SPEED);

        // Rotate zombie to face direction of climbing
        float yaw = (float) (Math.atan2(-direction.f_82479_, direction.f_82481_) * 180.0 / Math.PI);
        // atan2(-x, z) in degrees: direction (0, 0, 1) gives 0 and (1, 0, 0) gives -90. The same
        // yaw goes to m_146922_, m_5618_ and m_5616_.
        zombie.m_146922_(yaw);
        zombie.m_5618_(yaw);
        zombie.m_5616_(yaw);
    }

    /**
     * Unlike stopClimbing, which keeps the horizontal motion and zeroes the vertical, this sets an
     * upward 0.08 plus a forward push along the climb direction to carry the zombie over the top.
     */
    private static void finishClimbing(Zombie zombie, Vec3 direction) {
        CompoundTag tag = zombie.getPersistentData();
        // Zombie reached the top - restore gravity and push it forward
        zombie.m_20242_(false);
        zombie.m_20334_(direction.f_82479_ * CLIMB_FORWARD_SPEED, 0.08D, direction.f_82481_ * CLIMB_FORWARD_SPEED);
        tag.m_128379_(CLIMBING_KEY, false);
        restoreClimbTarget(zombie, tag);
        clearClimbingData(tag);
    }

    /**
     * Null when no id is stored, when the level is not a ServerLevel, or when the found entity is
     * missing or not a LivingEntity.
     */
    private static LivingEntity getStoredTarget(Zombie zombie, CompoundTag tag) {
        if (!tag.m_128403_(CLIMB_TARGET_KEY) || !(zombie.m_9236_() instanceof ServerLevel level)) {
            return null;
        }
        Entity entity = level.m_8791_(tag.m_128342_(CLIMB_TARGET_KEY));
        return entity instanceof LivingEntity livingEntity ? livingEntity : null;
    }

    /**
     * Reassigns only when the stored entity is found and m_6084_; otherwise the current target is
     * left as is.
     */
    private static void restoreClimbTarget(Zombie zombie, CompoundTag tag) {
        LivingEntity target = getStoredTarget(zombie, tag);
        if (target != null && target.m_6084_()) {
            zombie.m_6710_(target);
        }
    }

    /**
     * Tests the layer just under the box's lower face, with the box inset by 0.05 so columns it
     * barely touches are skipped; e.g. box x 10.7 to 11.3 checks columns 10 and 11, but 10.96 to
     * 11.56 checks only column 11.
     */
    private static boolean isStandingOnOrdinaryBlock(Zombie zombie, BlockPos climbBlock) {
        AABB box = zombie.m_20191_();
        int supportY = (int) Math.floor(box.f_82289_ - 0.05D);
        int minX = (int) Math.floor(box.f_82288_ + 0.05D);
        int maxX = (int) Math.floor(box.f_82291_ - 0.05D);
        int minZ = (int) Math.floor(box.f_82290_ + 0.05D);
        int maxZ = (int) Math.floor(box.f_82293_ - 0.05D);
        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos();
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                checkPos.m_122178_(x, supportY, z);
                BlockState state = zombie.m_9236_().m_8055_(checkPos);
                // Excluding climbable blocks and the climbed block means standing on the fence top
                // never counts as ordinary ground.
                if (state.m_280555_()
                    && !isClimbable(state)
                    && !checkPos.equals(climbBlock)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void stopClimbing(Zombie zombie) {
        CompoundTag tag = zombie.getPersistentData();
        tag.m_128379_(CLIMBING_KEY, false);
        zombie.m_20242_(false);
        // Keeps the two horizontal components of the current motion and zeroes the vertical one,
        // so only upward climb motion is dropped.
        zombie.m_20334_(zombie.m_20184_().f_82479_, 0.0, zombie.m_20184_().f_82481_);
        restoreClimbTarget(zombie, tag);
        clearClimbingData(tag);
    }

    /**
     * Removes every key except CLIMBING_KEY, which callers set to false first; the stored target
     * id goes too, so each climb starts fresh.
     */
    private static void clearClimbingData(CompoundTag tag) {
        tag.m_128473_(CLIMB_HEIGHT_KEY);
        tag.m_128473_(CLIMB_START_Y_KEY);
        tag.m_128473_(CLIMB_DIRECTION_X_KEY);
        tag.m_128473_(CLIMB_DIRECTION_Z_KEY);
        tag.m_128473_(CLIMB_BLOCK_X_KEY);
        tag.m_128473_(CLIMB_BLOCK_Y_KEY);
        tag.m_128473_(CLIMB_BLOCK_Z_KEY);
        tag.m_128473_(CLIMB_TARGET_KEY);
    }

    private static boolean isClimbing(Zombie zombie) {
        return zombie.getPersistentData().m_128471_(CLIMBING_KEY);
    }

    /**
     * Scans blocks within CLIMB_DETECTION_RADIUS horizontally and from just above the feet to 0.25
     * above the head. Returns the climbable block whose centre is horizontally nearest, within the
     * radius and not more than 0.25 behind along the chase direction; null if none.
     */
    private static BlockPos findTouchingClimbableObstacle(Zombie zombie, Vec3 direction) {
        AABB box = zombie.m_20191_();
        int minX = (int) Math.floor(zombie.m_20185_() - CLIMB_DETECTION_RADIUS);
        int maxX = (int) Math.floor(zombie.m_20185_() + CLIMB_DETECTION_RADIUS);
        // The +0.05 skips the block underfoot when standing exactly on a block top; e.g. feet at
        // 64.0 give minY 64.
        int minY = (int) Math.floor(box.f_82289_ + 0.05D);
        int maxY = (int) Math.floor(box.f_82292_ + 0.25D);
        int minZ = (int) Math.floor(zombie.m_20189_() - CLIMB_DETECTION_RADIUS);
        int maxZ = (int) Math.floor(zombie.m_20189_() + CLIMB_DETECTION_RADIUS);

        BlockPos result = null;
        double bestDist = Double.MAX_VALUE;
        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos();

        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    checkPos.m_122178_(x, y, z);
                    BlockState state = zombie.m_9236_().m_8055_(checkPos);
                    if (isClimbable(state)) {
                        double blockCenterX = x + 0.5D;
                        double blockCenterZ = z + 0.5D;
                        double dx = blockCenterX - zombie.m_20185_();
                        double dz = blockCenterZ - zombie.m_20189_();
                        double dist = dx * dx + dz * dz;
                        // The scan is square, so corners are discarded here; e.g. at x 10.5 a
                        // block at x 11 has centre 11.5 and dx 1.0, beyond 0.8.
                        if (dist > CLIMB_DETECTION_RADIUS * CLIMB_DETECTION_RADIUS) {
                            continue;
                        }
                        // Skip blocks lying behind the chase direction.
                        double forward = dx * direction.f_82479_ + dz * direction.f_82481_;
                        // forward is the projection onto the unit chase direction: a block
                        // straight behind at 0.5 gives -0.5 and is skipped, while side blocks give
                        // about 0 and are kept.
                        if (forward < -0.25D) {
                            continue;
                        }
                        if (dist < bestDist) {
                            bestDist = dist;
                            // Goes through m_7949_ rather than keeping checkPos itself, which the
                            // next iteration mutates.
                            result = checkPos.m_7949_();
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * topY is the obstacle's y plus its block height (2 for fences and walls, 1 otherwise). The
     * climb is rejected if any sample in the two layers from topY, or above the head up to topY +
     * 1, holds a block where m_280555_ is true and that is not climbable.
     */
    private static boolean hasClimbClearance(Zombie zombie, BlockPos climbBlock, Vec3 direction) {
        BlockState climbState = zombie.m_9236_().m_8055_(climbBlock);
        int climbHeightBlocks = getClimbHeightAsInt(climbState);
        // side is the direction turned a quarter turn horizontally, e.g. (1, 0, 0) gives (0, 0,
        // 1); sideTerm spreads samples across the obstacle and forwardTerm along the chase.
        Vec3 side = new Vec3(-direction.f_82481_, 0.0D, direction.f_82479_);
        int topY = climbBlock.m_123342_() + climbHeightBlocks;
        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos();

        // Sample the two block layers above the obstacle across its width and depth;
        // any solid non-climbable block there blocks the climb.
        for (int checkY = 0; checkY < 2; checkY++) {
            for (double sideTerm : new double[] {-0.3D, 0.0D, 0.3D}) {
                for (double forwardTerm : new double[] {-0.25D, 0.0D, 0.25D}) {
                    double sampleX = climbBlock.m_123341_() + 0.5D + side.f_82479_ * sideTerm + direction.f_82479_ * forwardTerm;
                    double sampleZ = climbBlock.m_123343_() + 0.5D + side.f_82481_ * sideTerm + direction.f_82481_ * forwardTerm;
                    // Because side and direction are perpendicular unit vectors, each offset is at
                    // most about 0.39 from the centre, so all nine samples lie in the obstacle's
                    // own column.
                    checkPos.m_122169_(sampleX, topY + checkY, sampleZ);
                    BlockState state = zombie.m_9236_().m_8055_(checkPos);
                    if (state.m_280555_() && !isClimbable(state)) {
                        return false;
                    }
                }
            }
        }
        // The zombie first rises beside the obstacle: the space above its head must be clear as high.
        AABB box = zombie.m_20191_();
        // Runs from the block holding the head top up to topY + 1; e.g. head top 65.95 and a fence
        // at y 64 (topY 66) check y 65, 66 and 67 at the box's four inset corners.
        for (int y = (int) Math.floor(box.f_82292_); y < topY + 2; y++) {
            for (double x : new double[] {box.f_82288_ + 0.05D, box.f_82291_ - 0.05D}) {
                for (double z : new double[] {box.f_82290_ + 0.05D, box.f_82293_ - 0.05D}) {
                    checkPos.m_122169_(x, y, z);
                    BlockState state = zombie.m_9236_().m_8055_(checkPos);
                    if (state.m_280555_() && !isClimbable(state)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Iron bars and the fallback both give 1.0, so only fences and walls need the taller climb.
     */
    private static double getClimbHeight(BlockState state) {
        if (state.m_60734_() instanceof FenceBlock || state.m_60734_() instanceof WallBlock) {
            return 1.5D;
        }
        if (state.m_60734_() instanceof IronBarsBlock) {
            return 1.0D;
        }
        return 1.0D;
    }

    /**
     * Whole-block counterpart used for clearance: 2 where getClimbHeight gives 1.5, so the
     * clearance check starts above a fence's full height.
     */
    private static int getClimbHeightAsInt(BlockState state) {
        if (state.m_60734_() instanceof FenceBlock || state.m_60734_() instanceof WallBlock) {
            return 2;
        }
        if (state.m_60734_() instanceof IronBarsBlock) {
            return 1;
        }
        return 1;
    }

    /**
     * Shared by the obstacle search, the per-tick recheck and the ground and clearance tests,
     * which all ignore climbable blocks as obstructions.
     */
    private static boolean isClimbable(BlockState state) {
        return state.m_60734_() instanceof FenceBlock
            || state.m_60734_() instanceof WallBlock
            || state.m_60734_() instanceof IronBarsBlock;
    }

    /**
     * Unit horizontal vector from the zombie to its m_5448_ entity; e.g. offsets 3 and 4 give
     * (0.6, 0, 0.8). Returns null below 0.001 length so there is no division by a near-zero
     * length.
     */
    private static Vec3 getTargetDirection(Zombie zombie) {
        if (zombie.m_5448_() == null) {
            return null;
        }
        double dx = zombie.m_5448_().m_20185_() - zombie.m_20185_();
        double dz = zombie.m_5448_().m_20189_() - zombie.m_20189_();
        double len = Math.sqrt(dx * dx + dz * dz);
        if (len < 0.001) {
            return null;
        }
        return new Vec3(dx / len, 0.0, dz / len);
    }
}
