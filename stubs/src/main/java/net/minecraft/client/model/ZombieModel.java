// Stand-in for Minecraft 1.20.1 client (host API, intermediate names): the zombie model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.monster.Zombie;

public class ZombieModel<T extends Zombie> extends AbstractZombieModel<T> {
    public ZombieModel(ModelPart root) {
        super(root);
    }

    @Override
    public boolean m_7134_(T entity) {
        return entity.isAggressive();
    }
}
