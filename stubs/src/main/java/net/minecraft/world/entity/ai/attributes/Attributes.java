// Stand-in for Minecraft 1.20.1 (host API, intermediate names): the attributes the mod reads.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute f_22279_ = new Attribute();

    private Attributes() {
    }
}
