// Stand-in for Minecraft 1.20.1 (host API, intermediate names): a level: blocks by position (air elsewhere), entities,
// game rules, and a log of what its players would see or hear (sounds, broken blocks, swings, packets).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.PlayLevelSoundEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level {
    public final List<String> log = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final GameRules gameRules = new GameRules();

    /**
     * Fixed at false, where the game's level reports its own side.
     */
    public boolean m_5776_() {
        return false;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void setBlock(BlockPos pos, BlockState state) {
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos.m_7949_(), state);
        }
    }

    /**
     * Ignores the drop flag and plays no effects; the game spawns the block's drops when it is
     * true and shows break particles and sound.
     */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        setBlock(pos, Blocks.AIR.defaultBlockState());
        log.add("broke " + state.m_60734_().id() + " at " + pos + " by " + breaker);
        return true;
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Vec3 at = new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
        PlayLevelSoundEvent.AtPosition event =
            new PlayLevelSoundEvent.AtPosition(this, at, Holder.direct(sound), source, volume, pitch);
        boolean cancelled = MinecraftForge.EVENT_BUS.post(event) || event.getSound() == null;
        log.add((cancelled ? "sound cancelled " : "sound ") + sound.location() + " at " + pos);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.m_20191_().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    public List<Entity> entities() {
        return entities;
    }

    public void addFreshEntity(Entity entity) {
        if (!MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false))) {
            entities.add(entity);
        }
    }
}
