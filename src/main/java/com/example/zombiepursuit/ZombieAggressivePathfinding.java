/*
 * A living-tick handler that makes a chasing zombie push straight at its target when a fence,
 * wall, iron-bar or glass-like block lies within 1.5 blocks along the flat line to that target. It
 * returns early when the level's m_5776_ is true, when the zombie or its target is not alive, and
 * when the zombie is not chasing, is busy with a ledge grab or is flagged as climbing. On a match
 * it stops navigation, replaces horizontal velocity, and turns the zombie to face the target.
 * Nothing is stored between ticks.
 */
package com.example.zombiepursuit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ZombiePursuitMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ZombieAggressivePathfinding {
    /**
     * The probe samples at 0.35, 0.5 and so on up to about 1.4 blocks ahead, eight samples in all,
     * since the next step of 1.55 exceeds this limit.
     */
    private static final double CHECK_DISTANCE = 1.5D;
    /**
     * direction is unit length, so the horizontal speed while pushing is exactly 0.36 per tick.
     */
    private static final double MOVE_SPEED = 0.36D;

    private ZombieAggressivePathfinding() {
    }

    @SubscribeEvent
    public static void onZombieTick(LivingEvent.LivingTickEvent event) {
        // The checks run cheapest first, and all of them run before any block lookups.
        if (!(event.getEntity() instanceof Zombie zombie)) return;
        if (zombie.m_9236_().m_5776_() || !zombie.m_6084_()) return;
        if (!ZombiePursuitEvents.isChasing(zombie)) return;
        if (ZombieLedgeGrab.isBusy(zombie)) return;
        if (isClimbing(zombie)) return;

        LivingEntity target = zombie.m_5448_();
        if (target == null || !target.m_6084_()) return;

        Vec3 direction = getTargetDirection(zombie, target);
        if (direction == null) return;

        BlockPos obstacle = findObstacle(zombie, direction);
        if (obstacle == null) return;

        // drop the path and push straight towards the target through the obstacle
        zombie.m_21573_().m_26573_();
        // Only x and z are replaced; the existing vertical velocity is kept.
        zombie.m_20334_(direction.f_82479_ * MOVE_SPEED, zombie.m_20184_().f_82480_, direction.f_82481_ * MOVE_SPEED);
        // Yaw is atan2(-x, z) in degrees, so direction (0, 0, 1) gives 0 and (1, 0, 0) gives -90.
        // The same yaw is then passed to m_5618_ and m_5616_ so all three agree.
        zombie.m_146922_((float)(Math.atan2(-direction.f_82479_, direction.f_82481_) * 180.0D / Math.PI));
        zombie.m_5618_(zombie.m_146908_());
        zombie.m_5616_(zombie.m_146908_());
    }

    /**
     * At each sample, checks every block y from the floor of the bounding box's f_82289_ to the
     * floor of its f_82292_. The nearest matching block is returned first.
     */
    private static BlockPos findObstacle(Zombie zombie, Vec3 direction) {
        for (double distance = 0.35D; distance <= CHECK_DISTANCE; distance += 0.15D) {
            double x = zombie.m_20185_() + direction.f_82479_ * distance;
            double z = zombie.m_20189_() + direction.f_82481_ * distance;
            int minY = (int) Math.floor(zombie.m_20191_().f_82289_);
            int maxY = (int) Math.floor(zombie.m_20191_().f_82292_);
            for (int y = minY; y <= maxY; y++) {
                BlockPos pos = BlockPos.m_274561_(x, y, z);
                BlockState state = zombie.m_9236_().m_8055_(pos);
                if (isSpecialObstacle(state)) {
                    return pos;
                }
            }
        }
        return null;
    }

    /**
     * The class checks cover fences, walls, iron bars and GlassBlock. Any other block matches if
     * the string from BuiltInRegistries.f_256975_.m_7981_(block).m_135815_() contains glass,
     * whatever its class.
     */
    private static boolean isSpecialObstacle(BlockState state) {
        Block block = state.m_60734_();
        if (block instanceof FenceBlock) return true;
        if (block instanceof WallBlock) return true;
        if (block instanceof IronBarsBlock) return true;
        if (block instanceof GlassBlock) return true;
        return BuiltInRegistries.f_256975_.m_7981_(block).m_135815_().contains("glass");
    }

    /**
     * Flattens the offset to the horizontal plane and normalizes it, so offsets x = 3 and z = 4
     * give (0.6, 0, 0.8). When the two are under 0.001 apart it returns null, and the tick handler
     * does nothing.
     */
    private static Vec3 getTargetDirection(Zombie zombie, LivingEntity target) {
        double x = target.m_20185_() - zombie.m_20185_();
        double z = target.m_20189_() - zombie.m_20189_();
        double length = Math.sqrt(x * x + z * z);
        if (length < 0.001D) return null;
        return new Vec3(x / length, 0.0D, z / length);
    }

    /**
     * Reads the flag under ZombieClimbing.CLIMBING_KEY in persistent data; the tick handler skips
     * zombies flagged this way.
     */
    private static boolean isClimbing(Zombie zombie) {
        return zombie.getPersistentData().m_128471_(ZombieClimbing.CLIMBING_KEY);
    }
}
