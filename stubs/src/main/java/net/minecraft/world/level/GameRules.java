// Stand-in for Minecraft 1.20.1 (host API, intermediate names): the boolean game rules, on unless set off.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key f_46132_ = new Key("mobGriefing");

    private final Map<String, Boolean> values = new HashMap<>();

    public boolean m_46207_(Key key) {
        return values.getOrDefault(key.name(), true);
    }

    public void set(String name, boolean value) {
        values.put(name, value);
    }

    public record Key(String name) {
    }
}
