/*
 * Speeds up furnaces by running their update method extra times on every server level tick. Chunk
 * loads and entity placements add furnace positions to a per-level set, and chunk unloads and
 * block breaks remove them. The end-of-tick handler walks a copy of that set and calls m_155013_
 * speed minus one times for each furnace, reading speed from Config. It also drops positions that
 * no longer hold a furnace. The map has weak Level keys, so a level that is no longer referenced
 * can be collected along with its set.
 */
package com.veltenex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = VelteNexMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FurnaceAccelerator {

    /** Yüklü chunk'lardaki firın konumları, dünya başına. */
    private static final Map<Level, Set<BlockPos>> TRACKED = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * The synchronized map runs computeIfAbsent under its lock, so concurrent first calls for one
     * level share a single set.
     */
    private static Set<BlockPos> getSet(Level level) {
        return TRACKED.computeIfAbsent(level, k -> Collections.synchronizedSet(new HashSet<>()));
    }

    private static boolean isFurnaceBlock(BlockState state) {
        return state.m_60734_() instanceof AbstractFurnaceBlock;
    }

    /** Chunk yüklenince içindeki mevcut firınları bul (dünya açılışında ve yeni chunklarda). */
    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        ChunkAccess chunk = event.getChunk();
        // Only LevelChunk instances are scanned, because m_62954_ is called on that type.
        if (!(chunk instanceof LevelChunk lc)) return;
        Level level = (Level) event.getLevel();
        lc.m_62954_().forEach((pos, be) -> {
            // getSet is called only when a furnace is found, so chunks without furnaces create no
            // set.
            if (be instanceof AbstractFurnaceBlockEntity) {
                getSet(level).add(pos.m_7949_());
            }
        });
    }

    /** Chunk unload -> gereksiz birikimi önle. */
    @SubscribeEvent
    public static void onChunkUnload(ChunkEvent.Unload event) {
        ChunkAccess chunk = event.getChunk();
        if (!(chunk instanceof LevelChunk lc)) return;
        Level level = (Level) event.getLevel();
        Set<BlockPos> set = TRACKED.get(level);
        if (set == null) return;
        // Every block entity position in the chunk is removed, furnace or not; removing a position
        // that was never tracked has no effect.
        for (BlockPos pos : lc.m_62954_().keySet()) {
            set.remove(pos);
        }
    }

    /** Blok konulunca firınsa takibe ekle. */
    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        Level level = (Level) event.getLevel();
        BlockState placed = event.getPlacedBlock();
        if (isFurnaceBlock(placed)) {
            getSet(level).add(event.getPos().m_7949_());
        }
    }

    /** Blok kırılınca takipten çıkar. */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Level level = (Level) event.getLevel();
        BlockState state = event.getState();
        if (isFurnaceBlock(state)) {
            Set<BlockPos> set = TRACKED.get(level);
            if (set != null) {
                set.remove(event.getPos());
            }
        }
    }

    /** Hız döngüsü: her server tick'inde takip edilen firınlara (n-1) kez ekstra tick. */
    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // The event fires in both START and END phases, so this filter runs the extra updates once
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.level.f_46443_) return; // sadece server
        Level level = event.level;

        List<BlockPos> snapshot;
        Set<BlockPos> set = TRACKED.get(level);
        if (set == null || set.isEmpty()) return;

        // ConcurrentModificationException önlemek için güvenli kopya al.
        synchronized (set) {
            // Iterating a synchronized set needs its lock held by hand; the copy lets the updates
            // below run without holding it.
            snapshot = new ArrayList<>(set);
        }

        List<BlockPos> toRemove = new ArrayList<>();

        for (BlockPos pos : snapshot) {
            BlockEntity be = level.m_7702_(pos);
            // Stale positions are collected and removed after the loop, not while iterating.
            if (!(be instanceof AbstractFurnaceBlockEntity furnace)) {
                toRemove.add(pos);
                continue;
            }
            BlockState state = level.m_8055_(pos);
            if (!(state.m_60734_() instanceof AbstractFurnaceBlock)) {
                toRemove.add(pos);
                continue;
            }

            int speed = 15; // varsayılan fallback
            try {
                // Any exception while reading the config leaves speed at 15.
                speed = Config.SPEED_MULTIPLIER.get();
            } catch (Exception ignored) {
                speed = 15;
            }
            if (speed <= 1) continue; // 1 = vanilla, ekstra tick yok

            if (speed > 100) speed = 100;
            // For speed 15 this runs 14 times, so together with the normal tick the furnace gets
            // 15 updates per server tick.
            for (int i = 0; i < speed - 1; i++) {
                AbstractFurnaceBlockEntity.m_155013_(level, pos, state, furnace);
            }
        }

        if (!toRemove.isEmpty()) {
            // Removal happens under the set's lock, like the snapshot copy.
            synchronized (set) {
                set.removeAll(toRemove);
            }
        }
    }
}
