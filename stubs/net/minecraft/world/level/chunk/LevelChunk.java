// Stand-in for Minecraft's LevelChunk: the 16x16 column (x, z) of a level.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public record LevelChunk(Level level, int x, int z) implements ChunkAccess {
    public Map<BlockPos, BlockEntity> m_62954_() {
        Map<BlockPos, BlockEntity> inChunk = new HashMap<>();
        level.blockEntities.forEach((pos, be) -> {
            if (pos.x() >> 4 == x && pos.z() >> 4 == z) inChunk.put(pos, be);
        });
        return inChunk;
    }
}
