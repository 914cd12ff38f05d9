// Stand-in for Minecraft 1.20.1 client (host API, intermediate names): a model part: pivot, rotations and children.
package net.minecraft.client.model.geom;

import java.util.Map;

public final class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    private final Map<String, ModelPart> children;

    public ModelPart(float x, float y, float z, Map<String, ModelPart> children) {
        this.f_104200_ = x;
        this.f_104201_ = y;
        this.f_104202_ = z;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        // A missing name gives null here; the host throws NoSuchElementException.
        return children.get(name);
    }

    public void m_104315_(ModelPart other) {
        f_104200_ = other.f_104200_;
        f_104201_ = other.f_104201_;
        f_104202_ = other.f_104202_;
        f_104203_ = other.f_104203_;
        f_104204_ = other.f_104204_;
        f_104205_ = other.f_104205_;
    }

    @Override
    public String toString() {
        return String.format("(%.2f, %.2f, %.2f)", f_104203_, f_104204_, f_104205_);
    }
}
