// Stand-in for Minecraft 1.20.1 (host API, intermediate names): a random source.
package net.minecraft.util;

import java.util.Random;

/**
 * Three draws only; the real interface also gives floats, Gaussians, seeding.
 */
public interface RandomSource {
    boolean m_188499_();

    double m_188500_();

    int m_188503_(int bound);

    static RandomSource create() {
        Random random = new Random();
        return new RandomSource() {
            @Override
            public boolean m_188499_() {
                return random.nextBoolean();
            }

            @Override
            public double m_188500_() {
                return random.nextDouble();
            }

            @Override
            public int m_188503_(int bound) {
                return random.nextInt(bound);
            }
        };
    }
}
