// Stand-in for Minecraft 1.20.1 (host API, intermediate names): a zombie (undead, walking speed 0.23, its own
// synched baby flag).
package net.minecraft.world.entity.monster;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    private static final EntityDataAccessor<Boolean> DATA_BABY_ID = SynchedEntityData.m_135353_(Zombie.class, EntityDataSerializers.f_135035_);
    private boolean canBreakDoors;

    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        m_20088_().m_135372_(DATA_BABY_ID, false);
        m_21051_(Attributes.f_22279_).m_22100_(0.23D);
    }

    /**
     * Only stores it; the game's setter also adds or removes the door-breaking goal.
     */
    public void m_34336_(boolean canBreakDoors) {
        this.canBreakDoors = canBreakDoors;
    }

    public boolean canBreakDoors() {
        return canBreakDoors;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }
}
