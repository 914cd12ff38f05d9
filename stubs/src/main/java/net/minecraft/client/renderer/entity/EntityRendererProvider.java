// Stand-in for Minecraft 1.20.1 client (host API, intermediate names): makes a renderer; its context bakes
// model layers into humanoid part trees (head, hat, body, arms, legs).
package net.minecraft.client.renderer.entity;

import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        public ModelPart m_174023_(ModelLayerLocation layer) {
            return new ModelPart(0.0F, 0.0F, 0.0F, Map.of(
                "head", new ModelPart(0.0F, 0.0F, 0.0F, Map.of()),
                "hat", new ModelPart(0.0F, 0.0F, 0.0F, Map.of()),
                "body", new ModelPart(0.0F, 0.0F, 0.0F, Map.of()),
                "right_arm", new ModelPart(-5.0F, 2.0F, 0.0F, Map.of()),
                "left_arm", new ModelPart(5.0F, 2.0F, 0.0F, Map.of()),
                "right_leg", new ModelPart(-1.9F, 12.0F, 0.0F, Map.of()),
                "left_leg", new ModelPart(1.9F, 12.0F, 0.0F, Map.of())));
        }
    }
}
