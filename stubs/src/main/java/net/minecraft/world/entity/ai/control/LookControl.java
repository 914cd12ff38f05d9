// Stand-in for Minecraft 1.20.1 (host API, intermediate names): where a mob wants to look.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.phys.Vec3;

public class LookControl {
    public Vec3 wanted;

    public void m_24950_(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
        wanted = new Vec3(x, y, z);
    }
}
