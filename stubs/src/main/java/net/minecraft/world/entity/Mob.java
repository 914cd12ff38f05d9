// Stand-in for Minecraft 1.20.1 (host API, intermediate names): a mob: target, navigation, look control, goals,
// hand items and their drop chances. A mob with a target is aggressive, as its attack goal would make it.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation();
    private final LookControl lookControl = new LookControl();
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public LivingEntity m_5448_() {
        return target;
    }

    /**
     * Sets the target outright; under Forge the game first posts a target-change event that can
     * cancel or replace it.
     */
    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public boolean isAggressive() {
        return target != null;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        items.put(slot, stack);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return items.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_21409_(EquipmentSlot slot, float chance) {
        dropChances.put(slot, chance);
    }

    public float getDropChance(EquipmentSlot slot) {
        return dropChances.getOrDefault(slot, 0.085F);
    }
}
