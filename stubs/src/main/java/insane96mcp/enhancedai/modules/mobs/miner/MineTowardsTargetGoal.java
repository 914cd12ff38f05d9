// Stand-in for the Enhanced AI mod (mod id enhancedai), an optional mod: its goal that mines toward the target.
package insane96mcp.enhancedai.modules.mobs.miner;

import net.minecraft.world.entity.ai.goal.Goal;

public class MineTowardsTargetGoal extends Goal {
}
