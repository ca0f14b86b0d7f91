/*
 * Tests the mod through ForgeHost's simulated loader and bus: start writes or removes the config
 * file and then constructs the mod, furnaceInLoadedChunk places a furnace and posts a chunk load,
 * and ticksInOneServerTick counts the furnace ticks that one server tick gives. The tests cover
 * config defaults and correction, tracking through chunk and block events, cooking and fuel rates,
 * and the cases that get no extra ticks. Every test calls start first, so each one runs against a
 * freshly constructed mod.
 */
package com.veltenex;

import static host.ForgeHost.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ChunkEvent;

class VelteNexModTest {
    /**
     * The same path registerConfig derives for mod id veltenex and config type COMMON.
     */
    static final Path FILE = Path.of("config", "veltenex-common.toml");
    static final BlockPos POS = new BlockPos(1, 64, 1);

    /** Starts the mod with this speedMultiplier in its config file, or with no file for null. */
    static void start(String speed) throws Exception {
        Files.createDirectories(FILE.getParent());
        // Deleted first so that the null case finds no file left by an earlier test and the
        // default has to be written.
        Files.deleteIfExists(FILE);
        if (speed != null) Files.writeString(FILE, "[general]\nspeedMultiplier = " + speed);
        loadMod();
    }

    static AbstractFurnaceBlockEntity furnaceInLoadedChunk(Level level) throws Exception {
        AbstractFurnaceBlockEntity furnace = putFurnace(level, POS);
        post(new ChunkEvent.Load(new LevelChunk(level, 0, 0), level));
        return furnace;
    }

    static int ticksInOneServerTick(Level level, AbstractFurnaceBlockEntity furnace) throws Exception {
        int before = furnace.ticks;
        tick(level);
        return furnace.ticks - before;
    }

    @Test
    void startWritesTheDefaultConfigAndReadsAValidOne() throws Exception {
        start(null);
        assertTrue(Files.readString(FILE).contains("speedMultiplier = 15"));
        assertEquals(15, Config.SPEED_MULTIPLIER.get());
        start("4");
        assertEquals(4, Config.SPEED_MULTIPLIER.get());
        // One value is out of range and the other is not an integer, so both are corrected to the
        // default 15.
        for (String invalid : new String[] {"101", "2.5"}) {
            start(invalid);
            assertEquals(15, Config.SPEED_MULTIPLIER.get(), invalid);
        }
    }

    @Test
    void chunkAndBlockEventsTrackAndForgetFurnaces() throws Exception {
        start("4");
        Level level = new Level(false);
        AbstractFurnaceBlockEntity loaded = furnaceInLoadedChunk(level);
        // Speed 4 gives 4 furnace ticks per server tick: the host's own tick plus 3 more.
        assertEquals(4, ticksInOneServerTick(level, loaded));
        post(new ChunkEvent.Unload(new LevelChunk(level, 0, 0), level));
        // After the unload, only the host's own tick remains.
        assertEquals(1, ticksInOneServerTick(level, loaded));

        BlockPos pos = new BlockPos(2, 64, 1);
        AbstractFurnaceBlockEntity placed = putFurnace(level, pos);
        post(new BlockEvent.EntityPlaceEvent(level, pos, FURNACE));
        assertEquals(4, ticksInOneServerTick(level, placed));
        post(new BlockEvent.BreakEvent(level, pos, FURNACE));
        assertEquals(1, ticksInOneServerTick(level, placed));

        // Passes only if nothing still reachable holds the level once the test drops it; at most 9
        // collections are requested.
        var left = new java.lang.ref.WeakReference<>(level);
        level = null;
        for (int i = 0; i < 9 && left.get() != null; i++) System.gc();
        assertEquals(null, left.get(), "world left");
    }

    @Test
    void trackedFurnaceCooksSpeedTimesFasterBurningFuelAtTheSameRate() throws Exception {
        start("4");
        Level level = new Level(false);
        AbstractFurnaceBlockEntity furnace = furnaceInLoadedChunk(level);
        for (int i = 0; i < 500; i++) tick(level);
        // 2000 furnace ticks: an item each 200, a fuel item each 1600.
        assertEquals(10, furnace.smelted);
        // The first fuel item burns at furnace tick 1 and the second at tick 1601, when litTime
        // falls back to 0; a third would need tick 3201.
        assertEquals(2, furnace.fuelBurned);
    }

    @Test
    void clientLevelStartPhaseLostFurnaceAndSpeedOneGetNoExtraTicks() throws Exception {
        start("4");
        Level client = new Level(true);
        AbstractFurnaceBlockEntity onClient = furnaceInLoadedChunk(client);
        // Only END is posted here, so any tick counted would have to come from the mod, and a
        // client level gets none.
        post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, client));
        assertEquals(0, onClient.ticks, "client");
        Level level = new Level(false);
        AbstractFurnaceBlockEntity furnace = furnaceInLoadedChunk(level);
        // START on its own adds nothing, so the extra ticks seen in a full server tick come at
        // END.
        post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
        assertEquals(0, furnace.ticks, "START");

        // Gone with no event, then put back with none: the position was dropped.
        level.blockEntities.remove(POS);
        tick(level);
        assertEquals(1, ticksInOneServerTick(level, putFurnace(level, POS)), "lost");

        // start constructs the mod again with speed 1 and the same level is reused, so a newly
        // loaded furnace gets only its own tick.
        start("1");
        assertEquals(1, ticksInOneServerTick(level, furnaceInLoadedChunk(level)), "speed 1");
    }
}
