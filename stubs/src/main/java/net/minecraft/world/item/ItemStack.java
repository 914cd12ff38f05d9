// Stand-in for Minecraft 1.20.1 (host API, intermediate names): a stack of one named item.
package net.minecraft.world.item;

public record ItemStack(String item) {
    public static final ItemStack f_41583_ = new ItemStack("air");

    public boolean isEmpty() {
        return this == f_41583_;
    }

    @Override
    public String toString() {
        return item;
    }
}
