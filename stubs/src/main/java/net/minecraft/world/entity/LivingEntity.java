// Stand-in for Minecraft 1.20.1 (host API, intermediate names): a living entity: swinging, attributes, death,
// and line of sight (blocked by any block that is not air).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    /**
     * Fixed at six ticks; the game's swing lasts six only without haste or mining fatigue.
     */
    private static final int SWING_DURATION = 6;

    public boolean f_20911_;
    public int f_20913_;
    public InteractionHand swingingArm = InteractionHand.MAIN_HAND;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        attributes.put(Attributes.f_22279_, new AttributeInstance(0.1D));
    }

    public void m_6674_(InteractionHand hand) {
        if (!f_20911_ || f_20913_ >= SWING_DURATION / 2) {
            f_20911_ = true;
            f_20913_ = -1;
            swingingArm = hand;
            m_9236_().log.add("swing " + this + " " + hand);
        }
    }

    /** Advances the swing, once a tick. */
    public void updateSwingTime() {
        if (f_20911_ && ++f_20913_ >= SWING_DURATION) {
            f_20911_ = false;
            f_20913_ = 0;
        }
    }

    public float getAttackAnim(float partialTick) {
        return f_20911_ ? (f_20913_ + partialTick) / SWING_DURATION : 0.0F;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public MobType m_6336_() {
        return MobType.UNDEFINED;
    }

    public void kill() {
        removed = true;
    }

    public boolean m_142582_(Entity target) {
        if (target.m_9236_() != m_9236_()) {
            return false;
        }
        Vec3 from = m_146892_();
        Vec3 difference = target.m_146892_().m_82546_(from);
        double distance = difference.m_82553_();
        if (distance > 128.0D) {
            return false;
        }
        // Every non-air block on the sampled points blocks sight here, where the game clips a ray
        // against collision shapes, so blocks without one don't.
        for (double travelled = 0.0D; travelled < distance; travelled += 0.1D) {
            Vec3 point = from.m_82549_(difference.m_82490_(travelled / distance));
            if (!m_9236_().m_8055_(BlockPos.m_274446_(point)).m_60795_()) {
                return false;
            }
        }
        return true;
    }
}
