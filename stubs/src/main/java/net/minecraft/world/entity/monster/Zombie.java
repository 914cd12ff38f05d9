// Stand-in for Minecraft 1.20.1 (host API, intermediate names): a zombie (undead, walking speed 0.23).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    private boolean canBreakDoors;

    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        m_21051_(Attributes.f_22279_).m_22100_(0.23D);
    }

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
