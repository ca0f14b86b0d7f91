// Stand-in for Forge's ChunkEvent.
package net.minecraftforge.event.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkAccess;

public class ChunkEvent {
    /**
     * A plain data record in this stub, unlike Forge, where Load is an event class extending
     * ChunkEvent.
     */
    public record Load(ChunkAccess getChunk, Level getLevel) {
    }

    public record Unload(ChunkAccess getChunk, Level getLevel) {
    }
}
