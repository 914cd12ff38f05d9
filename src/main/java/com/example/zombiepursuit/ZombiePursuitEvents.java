/*
 * Drives a pursuit state machine for each zombie from Forge events. The phase lives in the
 * zombie's persistent tag under PHASE_KEY, and the synced CHASING_DATA flag mirrors it. On each
 * tick where the level's m_5776_ is false, onLivingTick sends the zombie to the burning branch
 * while m_6060_ holds. Without a valid target it drops the zombie to CALM; otherwise it steps the
 * zombie from CALM through a 20-tick DETECTION_PAUSE into CHASE, where tryMeleeSwing times its
 * attacks. onUndeadBreakGlass runs on the same tick event and acts only on zombies that isChasing
 * reports true for. SoundController is told of each phase change.
 */
package com.example.zombiepursuit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.PlayLevelSoundEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = ZombiePursuitMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ZombiePursuitEvents
{
    /**
     * Keys in the zombie's persistent tag. The BURNING_* keys hold tickBurning's random walk and
     * arm alternation, and onLivingTick removes them on the first tick after burning ends.
     */
    private static final String PHASE_KEY = "zombie_pursuit.phase";
    static final String PAUSE_TICKS_KEY = "zombie_pursuit.pause_ticks";
    private static final String WAS_BURNING_KEY = "zombie_pursuit.was_burning";
    private static final String MEGA_ALERT_KEY = "zombie_pursuit.mega_alert";
    private static final String BURNING_DIRECTION_X_KEY = "zombie_pursuit.burning_direction_x";
    private static final String BURNING_DIRECTION_Z_KEY = "zombie_pursuit.burning_direction_z";
    private static final String BURNING_DIRECTION_TICKS_KEY = "zombie_pursuit.burning_direction_ticks";
    private static final String BURNING_ARM_KEY = "zombie_pursuit.burning_arm";
    private static final String BURNING_ARM_TICKS_KEY = "zombie_pursuit.burning_arm_ticks";

    /**
     * Phase values stored under PHASE_KEY. Any value other than DETECTION_PAUSE or CHASE, BURNING
     * included, makes onLivingTick restart with beginDetectionPause once a valid target exists.
     */
    private static final int CALM = 0;
    private static final int DETECTION_PAUSE = 1;
    private static final int CHASE = 2;
    static final int BURNING = 3;

    private static final int DETECTION_PAUSE_TICKS = 20;
    /**
     * When 11 or more qualifying zombies are found within MEGA_ALERT_RADIUS of a player,
     * checkMegaMobAlert plays its sound once.
     */
    private static final int MEGA_ALERT_ZOMBIE_COUNT = 11;
    private static final double MEGA_ALERT_RADIUS = 30.0D;

    /**
     * setMovementSpeed writes these to the movement speed attribute as the phase changes.
     */
    private static final double CALM_SPEED = 0.23D;
    static final double CHASE_SPEED = 0.36D;
    private static final double BURNING_SPEED = 0.20D;

    private static final String ATTACK_COOLDOWN_KEY = "zombie_pursuit.atk_cd";
    private static final String DUAL_SWING_KEY = "zombie_pursuit.dual_swing";
    /**
     * Used as MIN + m_188503_(MAX - MIN + 1), that is m_188503_(9) added to 10.
     */
    private static final int ATTACK_INTERVAL_MIN = 10;
    private static final int ATTACK_INTERVAL_MAX = 18;
    // Squared melee reach (3.5 blocks).
    private static final double SWING_RANGE_SQ = 12.25D;

    // Its id is taken while Zombie itself initialises (mixin.ZombieMixin), before any subclass takes its own.
    public static final EntityDataAccessor<Boolean> CHASING_DATA =
            SynchedEntityData.m_135353_(Zombie.class, EntityDataSerializers.f_135035_);

    private ZombiePursuitEvents()
    {
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event)
    {
        // Runs for both new and reloaded zombies, so CHASING_DATA is defined before the first
        // tick. Hand gear is cleared only for entities not loaded from disk, so a saved zombie
        // keeps what it had.
        if (event.getEntity() instanceof Zombie zombie)
        {
            ensureChaseData(zombie);
            zombie.m_34336_(false); // Door-breaking off.
            if (!event.loadedFromDisk())
            {
                clearSpawnWeapons(zombie);
            }
        }
    }

    @SubscribeEvent
    public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event)
    {
        // A second clearing point alongside onEntityJoin; both empty the hand slots of newly
        // spawned zombies.
        if (event.getEntity() instanceof Zombie zombie)
        {
            clearSpawnWeapons(zombie);
        }
    }

    /**
     * LOWEST priority makes this run after handlers registered at higher priorities on the same
     * event, so its speed, target and movement writes are the ones left for the tick.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingTick(LivingEvent.LivingTickEvent event)
    {
        if (!(event.getEntity() instanceof Zombie zombie) || zombie.m_9236_().m_5776_())
        {
            return;
        }

        // Repeated on every tick together with m_34336_(false), so both hold whatever else changed
        // them since the last tick.
        ensureChaseData(zombie);
        zombie.m_34336_(false);
        CompoundTag tag = zombie.getPersistentData();
        LivingEntity target = zombie.m_5448_();

        // A player target for which m_5833_ or m_7500_ is true is dropped at once. The target is
        // cleared, the phase is reset, navigation and horizontal velocity are stopped, and nothing
        // else runs this tick.
        if (target instanceof Player player && (player.m_5833_() || player.m_7500_()))
        {
            zombie.m_6710_(null);
            returnToCalm(zombie);
            zombie.m_21573_().m_26573_();
            stopHorizontalMovement(zombie);
            return;
        }

        // The burning branch takes precedence over every targeting rule, and tickBurning clears
        // the target itself.
        if (zombie.m_6060_())
        {
            tickBurning(zombie, tag);
            return;
        }

        // On the first tick after burning, this removes the random-walk and arm keys so the next
        // burn doesn't resume old values. It also resets the pitch that tickBurning forces to 25,
        // and returns the zombie to CALM.
        if (tag.m_128471_(WAS_BURNING_KEY))
        {
            tag.m_128379_(WAS_BURNING_KEY, false);
            tag.m_128473_(BURNING_DIRECTION_X_KEY);
            tag.m_128473_(BURNING_DIRECTION_Z_KEY);
            tag.m_128473_(BURNING_DIRECTION_TICKS_KEY);
            tag.m_128473_(BURNING_ARM_KEY);
            tag.m_128473_(BURNING_ARM_TICKS_KEY);
            zombie.m_146926_(0.0F);
            returnToCalm(zombie);
        }

        // Besides the player check above, the target must exist and pass m_6084_. A failing target
        // sends the zombie back to CALM on every tick until a valid one appears.
        boolean validTarget = target != null
                && target.m_6084_()
                && !(target instanceof Player player && (player.m_5833_() || player.m_7500_()));

        if (!validTarget)
        {
            returnToCalm(zombie);
            return;
        }

        // Each zombie targeting a player recounts the nearby pursuers, so the check runs once per
        // such zombie per tick.
        if (target instanceof Player player)
        {
            checkMegaMobAlert(player);
        }

        // Example: a fresh target in CALM takes the default branch on tick 0. The next 20 calls to
        // tickDetectionPause count 20 down, and the 20th switches to CHASE.
        int phase = tag.m_128451_(PHASE_KEY);
        switch (phase)
        {
            case DETECTION_PAUSE -> tickDetectionPause(zombie, tag);
            case CHASE -> tickChase(zombie);
            default -> beginDetectionPause(zombie, tag);
        }
    }

    /**
     * Chasing zombies break glass blocks just ahead of them, at most two
     * per tick, when mob griefing is enabled.
     */
    @SubscribeEvent
    public static void onUndeadBreakGlass(LivingEvent.LivingTickEvent event)
    {
        if (!(event.getEntity() instanceof Zombie zombie))
        {
            return;
        }
        // Only zombies on the side where m_5776_ is false, that are alive and chasing, break
        // glass, and only while game rule f_46132_ is on.
        if (zombie.m_9236_().m_5776_() || !zombie.m_6084_() || !isChasing(zombie)
                || !zombie.m_9236_().m_46469_().m_46207_(GameRules.f_46132_))
        {
            return;
        }

        Vec3 direction = horizontalMovementDirection(zombie);
        // Below a squared length of 0.0001 there is no usable heading, so nothing is probed.
        if (direction.m_82556_() < 0.0001D)
        {
            return;
        }

        // Each block row the bounding box spans, from the floor of its bottom to the floor of its
        // top, is probed at 0.55 and 0.95 blocks ahead along the heading. Both probes can land in
        // the same block, which is then looked up twice.
        int minY = Mth.m_14107_(zombie.m_20191_().f_82289_);
        int maxY = Mth.m_14107_(zombie.m_20191_().f_82292_);
        int broken = 0;
        for (int y = minY; y <= maxY && broken < 2; y++)
        {
            for (double step : new double[] {0.55D, 0.95D})
            {
                BlockPos pos = BlockPos.m_274561_(
                        zombie.m_20185_() + direction.f_82479_ * step,
                        y,
                        zombie.m_20189_() + direction.f_82481_ * step);
                BlockState state = zombie.m_9236_().m_8055_(pos);
                if (!isGlass(state))
                {
                    continue;
                }
                // A break counts only when m_46953_ returns true. The inner break plus the outer
                // broken < 2 test stop all probing at two.
                if (zombie.m_9236_().m_46953_(pos, true, zombie) && ++broken >= 2)
                {
                    break;
                }
            }
        }
    }

    @SubscribeEvent
    public static void onZombieSound(PlayLevelSoundEvent.AtEntity event)
    {
        SoundController.handle(event);
    }

    /**
     * Position variant of the sound hook.
     */
    @SubscribeEvent
    public static void onZombiePositionSound(PlayLevelSoundEvent.AtPosition event)
    {
        SoundController.handlePosition(event);
    }

    /** A husk hurting a player tells that player's client to play the sand splash. */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event)
    {
        // Fires only when the damage source's m_7639_ entity is a Husk and the victim is a
        // ServerPlayer; the packet goes to that one player.
        if (event.getSource().m_7639_() instanceof Husk
                && event.getEntity() instanceof ServerPlayer serverPlayer)
        {
            ZombiePursuitNetwork.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> serverPlayer),
                    new SandSplashPacket());
        }
    }

    /**
     * Reached only from the default branch, so it runs once per detection. The alert sound plays
     * here and not in tickDetectionPause, so it isn't replayed on each paused tick.
     */
    private static void beginDetectionPause(Zombie zombie, CompoundTag tag)
    {
        tag.m_128405_(PHASE_KEY, DETECTION_PAUSE);
        tag.m_128405_(PAUSE_TICKS_KEY, DETECTION_PAUSE_TICKS);
        setChasing(zombie, false);
        setMovementSpeed(zombie, CALM_SPEED);
        stopHorizontalMovement(zombie);
        playStateSound(zombie, ZombiePursuitSounds.ZOMBIE_ALERT.get(), 1.0F, 1.0F);
        SoundController.suppress(zombie);
    }

    private static void tickDetectionPause(Zombie zombie, CompoundTag tag)
    {
        // The zombie is halted on every pause tick, not just at the start, so it stays in place
        // for the whole pause.
        stopHorizontalMovement(zombie);
        setMovementSpeed(zombie, CALM_SPEED);

        // Takes the stored count minus one. Reaching 0 or below switches to CHASE and removes the
        // counter; otherwise the decremented value is stored.
        int pauseTicks = tag.m_128451_(PAUSE_TICKS_KEY) - 1;
        if (pauseTicks <= 0)
        {
            tag.m_128405_(PHASE_KEY, CHASE);
            tag.m_128473_(PAUSE_TICKS_KEY);
            setChasing(zombie, true);
            setMovementSpeed(zombie, CHASE_SPEED);
            SoundController.chase(zombie);
        }
        else
        {
            tag.m_128405_(PAUSE_TICKS_KEY, pauseTicks);
        }
    }

    /**
     * Reasserts the flag, speed and chase sound on every CHASE tick. While ZombieLedgeGrab.isBusy
     * is true, f_20911_ and f_20913_ are zeroed instead of swinging, so isDualSwinging then
     * depends on the tag countdown alone.
     */
    private static void tickChase(Zombie zombie)
    {
        setChasing(zombie, true);
        setMovementSpeed(zombie, CHASE_SPEED);
        SoundController.chase(zombie);
        if (ZombieLedgeGrab.isBusy(zombie))
        {
            zombie.f_20911_ = false;
            zombie.f_20913_ = 0;
        }
        else
        {
            tryMeleeSwing(zombie);
        }
    }

    private static boolean hasGlassBetween(Zombie zombie, LivingEntity target)
    {
        return false;
    }

    /**
     * Swings at a target within reach on a random cadence of 10 to 18 ticks;
     * zombies busy with a ledge grab don't swing.
     */
    private static void tryMeleeSwing(Zombie zombie)
    {
        if (ZombieLedgeGrab.isBusy(zombie))
        {
            zombie.f_20911_ = false;
            zombie.f_20913_ = 0;
            return;
        }

        LivingEntity target = zombie.m_5448_();
        if (target == null || !target.m_6084_())
        {
            return;
        }

        CompoundTag persistent = zombie.getPersistentData();
        // The cooldown only counts down on CHASE ticks, so a value left over when a chase ends
        // resumes at the next chase.
        int cooldown = persistent.m_128451_(ATTACK_COOLDOWN_KEY);
        if (cooldown > 0)
        {
            persistent.m_128405_(ATTACK_COOLDOWN_KEY, cooldown - 1);
            // Count down the two-arm swing window.
            int dual = persistent.m_128451_(DUAL_SWING_KEY);
            // Every new cooldown is at least 10 and the husk window is 8, so the window always
            // runs out before the next swing.
            if (dual > 0)
            {
                persistent.m_128405_(DUAL_SWING_KEY, dual - 1);
            }
            return;
        }
        // When the cooldown is at zero but the target is out of reach, nothing is drawn; the swing
        // fires on the first tick the target comes within 3.5 blocks.
        if (zombie.m_20280_(target) > SWING_RANGE_SQ)
        {
            return;
        }

        // Husks open a short two-arm swing window; other zombies swing one
        // randomly chosen hand.
        if (zombie instanceof Husk)
        {
            persistent.m_128405_(DUAL_SWING_KEY, 8);
            zombie.m_6674_(InteractionHand.MAIN_HAND);
        }
        else
        {
            // m_188499_ picks the hand, so non-husks vary hands at random rather than in turn.
            InteractionHand hand = zombie.m_217043_().m_188499_()
                    ? InteractionHand.MAIN_HAND
                    : InteractionHand.OFF_HAND;
            zombie.m_6674_(hand);
        }
        // Example: a draw of 4 gives 10 + 4 = 14 ticks before the next swing.
        int next = ATTACK_INTERVAL_MIN
                + zombie.m_217043_().m_188503_(ATTACK_INTERVAL_MAX - ATTACK_INTERVAL_MIN + 1);
        persistent.m_128405_(ATTACK_COOLDOWN_KEY, next);
    }

    /** True while the mob is in its two-arm swing window or swinging. */
    public static boolean isDualSwinging(Zombie zombie)
    {
        // The tag counter covers the 8-tick husk window, and f_20911_ covers the swing itself.
        return zombie.getPersistentData().m_128451_(DUAL_SWING_KEY) > 0
                || zombie.f_20911_;
    }

    /**
     * Runs on most non-chasing ticks, so its writes repeat; setMovementSpeed skips the attribute
     * write when the speed already matches.
     */
    private static void returnToCalm(Zombie zombie)
    {
        CompoundTag tag = zombie.getPersistentData();
        tag.m_128405_(PHASE_KEY, CALM);
        tag.m_128473_(PAUSE_TICKS_KEY);
        setChasing(zombie, false);
        setMovementSpeed(zombie, CALM_SPEED);
        SoundController.calm(zombie);
    }

    private static void tickBurning(Zombie zombie, CompoundTag tag)
    {
        // Rewritten on every burning tick. The target is cleared, navigation is stopped and look
        // control is aimed at the zombie's own position, so nothing steers it against the random
        // walk.
        tag.m_128405_(PHASE_KEY, BURNING);
        tag.m_128379_(WAS_BURNING_KEY, true);
        setChasing(zombie, false);
        setMovementSpeed(zombie, BURNING_SPEED);
        zombie.m_6710_(null);
        zombie.m_21573_().m_26573_();
        zombie.m_21563_().m_24950_(zombie.m_20185_(), zombie.m_20186_(), zombie.m_20189_(), 0.0F, 0.0F);

        int directionTicks = tag.m_128451_(BURNING_DIRECTION_TICKS_KEY);
        // When the counter has run out, a new random unit heading is rolled and the counter is set
        // to 8 + m_188503_(13). A stored N re-rolls after N + 1 ticks.
        if (directionTicks <= 0)
        {
            double angle = zombie.m_217043_().m_188500_() * Math.PI * 2.0D;
            double x = Math.cos(angle);
            double z = Math.sin(angle);
            tag.m_128347_(BURNING_DIRECTION_X_KEY, x);
            tag.m_128347_(BURNING_DIRECTION_Z_KEY, z);
            tag.m_128405_(BURNING_DIRECTION_TICKS_KEY, 8 + zombie.m_217043_().m_188503_(13));
            directionTicks = 8;
        }
        else
        {
            tag.m_128405_(BURNING_DIRECTION_TICKS_KEY, directionTicks - 1);
        }
        double directionX = tag.m_128459_(BURNING_DIRECTION_X_KEY);
        double directionZ = tag.m_128459_(BURNING_DIRECTION_Z_KEY);
        Vec3 direction = new Vec3(directionX, 0.0D, directionZ);
        // Guards a zero vector before normalising. Example: heading (1, 0, 0) gives yaw atan2(-1,
        // 0) = -90 degrees and velocity (0.20, unchanged y, 0).
        if (direction.m_82556_() > 0.0001D)
        {
            direction = direction.m_82541_();
            float burningYaw = (float) (Math.atan2(-direction.f_82479_, direction.f_82481_) * 180.0D / Math.PI);
            zombie.m_20334_(direction.f_82479_ * BURNING_SPEED, zombie.m_20184_().f_82480_,
                    direction.f_82481_ * BURNING_SPEED);
            zombie.m_146922_(burningYaw);
            zombie.m_5618_(burningYaw);
            zombie.m_5616_(burningYaw);
        }
        // Pitch is set to 25 on every burning tick and put back to 0 in onLivingTick once burning
        // ends.
        zombie.m_146926_(25.0F);

        int armTicks = tag.m_128451_(BURNING_ARM_TICKS_KEY);
        // Flips the stored arm flag and swings that hand, then waits through an 8-tick countdown,
        // so hands alternate every 9 ticks. A flag of false becomes true and swings OFF_HAND.
        if (armTicks <= 0)
        {
            boolean left = !tag.m_128471_(BURNING_ARM_KEY);
            tag.m_128379_(BURNING_ARM_KEY, left);
            tag.m_128405_(BURNING_ARM_TICKS_KEY, 8);
            zombie.m_6674_(left ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND);
        }
        else
        {
            tag.m_128405_(BURNING_ARM_TICKS_KEY, armTicks - 1);
        }

        SoundController.burning(zombie, tag);
    }

    private static void checkMegaMobAlert(Player player)
    {
        // Counts zombies in the player's box grown by 30 that pass m_6084_, fail m_6060_ and
        // target this player, so burning zombies are left out.
        int zombiesTargetingPlayer = player.m_9236_().m_6443_(
                Zombie.class,
                player.m_20191_().m_82400_(MEGA_ALERT_RADIUS),
                zombie -> zombie.m_6084_() && !zombie.m_6060_() && zombie.m_5448_() == player).size();

        CompoundTag playerData = player.getPersistentData();
        // The player's tag flag makes the sound play once per crossing. Eleven zombies play it, a
        // drop to 10 clears the flag, and climbing back to 11 plays it again.
        if (zombiesTargetingPlayer >= MEGA_ALERT_ZOMBIE_COUNT)
        {
            if (!playerData.m_128471_(MEGA_ALERT_KEY))
            {
                playerData.m_128379_(MEGA_ALERT_KEY, true);
                playStateSound(player, ZombiePursuitSounds.MEGA_MOB_INCOMING.get(), 1.0F, 1.0F);
            }
        }
        else
        {
            playerData.m_128379_(MEGA_ALERT_KEY, false);
        }
    }

    public static boolean isChasing(Zombie zombie)
    {
        ensureChaseData(zombie);
        return zombie.m_20088_().m_135370_(CHASING_DATA);
    }

    private static void setChasing(Zombie zombie, boolean chasing)
    {
        ensureChaseData(zombie);
        zombie.m_20088_().m_135381_(CHASING_DATA, chasing);
    }

    public static void setChasingPublic(Zombie zombie, boolean chasing)
    {
        setChasing(zombie, chasing);
    }

    /**
     * Defines CHASING_DATA on the zombie's synced data as false when m_285897_ reports it absent.
     * Every get and set calls this first, so they never touch an undefined entry.
     */
    private static void ensureChaseData(Zombie zombie)
    {
        SynchedEntityData data = zombie.m_20088_();
        if (!data.m_285897_(CHASING_DATA))
        {
            data.m_135372_(CHASING_DATA, false);
        }
    }

    /**
     * A null attribute is skipped. The write happens only when m_22115_ differs from the new
     * speed, so per-tick calls with an unchanged speed leave it alone.
     */
    private static void setMovementSpeed(Zombie zombie, double speed)
    {
        AttributeInstance attribute = zombie.m_21051_(Attributes.f_22279_);
        if (attribute != null && attribute.m_22115_() != speed)
        {
            attribute.m_22100_(speed);
        }
    }

    public static void setMovementSpeedPublic(Zombie zombie, double speed)
    {
        setMovementSpeed(zombie, speed);
    }

    private static void stopHorizontalMovement(Zombie zombie)
    {
        // Clears the path and zeroes horizontal velocity but keeps the vertical part, so a halted
        // zombie still falls.
        zombie.m_21573_().m_26573_();
        zombie.m_20334_(0.0D, zombie.m_20184_().f_82480_, 0.0D);
    }

    private static void clearSpawnWeapons(Zombie zombie)
    {
        // Empties both hand slots with ItemStack.f_41583_ and sets their m_21409_ values to 0.
        zombie.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        zombie.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
        zombie.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
        zombie.m_21409_(EquipmentSlot.OFFHAND, 0.0F);
    }

    private static Vec3 horizontalMovementDirection(Mob mob)
    {
        Vec3 movement = mob.m_20184_();
        Vec3 horizontal = new Vec3(movement.f_82479_, 0.0D, movement.f_82481_);
        // Uses actual motion when its horizontal squared length is at least 0.0001 (speed 0.01).
        // Otherwise it falls back to the facing from m_146908_, converted from degrees to radians.
        if (horizontal.m_82556_() >= 0.0001D)
        {
            return horizontal.m_82541_();
        }

        float yaw = mob.m_146908_() * ((float) Math.PI / 180.0F);
        return new Vec3(-Mth.m_14031_(yaw), 0.0D, Mth.m_14089_(yaw));
    }

    private static boolean isGlass(BlockState state)
    {
        Block block = state.m_60734_();
        // GlassBlock subclasses match directly. Any other block matches when its registry id path
        // contains glass, for example white_stained_glass_pane.
        if (block instanceof GlassBlock)
        {
            return true;
        }
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(block);
        return id.m_135815_().contains("glass");
    }

    private static void playStateSound(LivingEntity entity, SoundEvent sound, float volume, float pitch)
    {
        // Played with a null player at the entity's block position, in the HOSTILE category.
        entity.m_9236_().m_5594_(null, entity.m_20183_(), sound, SoundSource.HOSTILE, volume, pitch);
    }
}
