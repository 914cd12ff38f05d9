// Stand-in for Minecraft 1.20.1 (host API, intermediate names): a goal in a selector and whether it runs.
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal extends Goal {
    private final Goal goal;
    private boolean running;

    public WrappedGoal(Goal goal) {
        this.goal = goal;
    }

    public Goal m_26015_() {
        return goal;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void m_8056_() {
        running = true;
        goal.m_8056_();
    }

    @Override
    public void m_8041_() {
        running = false;
        goal.m_8041_();
    }
}
