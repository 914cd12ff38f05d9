// Stand-in for Minecraft 1.20.1 (host API, intermediate names): mob types.
package net.minecraft.world.entity;

public final class MobType {
    public static final MobType UNDEFINED = new MobType();
    public static final MobType f_21641_ = new MobType();

    private MobType() {
    }
}
