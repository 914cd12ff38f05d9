// Stand-in for Minecraft 1.20.1 (host API, intermediate names): a mob's goals.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();

    /**
     * No priority, unlike the game's addGoal(int, Goal).
     */
    public WrappedGoal addGoal(Goal goal) {
        WrappedGoal wrapped = new WrappedGoal(goal);
        goals.add(wrapped);
        return wrapped;
    }

    public Stream<WrappedGoal> m_25386_() {
        return goals.stream().filter(WrappedGoal::isRunning);
    }
}
