// The example: does Forge's part on the stand-ins in stubs/, then prints what each furnace did.
package host;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import com.veltenex.FurnaceAccelerator;
import com.veltenex.VelteNexMod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

/**
 * Drives the mod without Forge: it loads the mod, posts events to FurnaceAccelerator's handlers
 * and runs furnace ticks on a Level.
 */
public class ForgeHost {
    /**
     * One shared furnace block state, used for every placed block, every posted block event and
     * every furnace tick.
     */
    public static final BlockState FURNACE = new BlockState(new AbstractFurnaceBlock());

    public static void loadMod() {
        // Set before the mod is constructed because registerConfig builds the config file name
        // from activeModId, which here is the id in VelteNexMod's @Mod.
        ModLoadingContext.get().activeModId = VelteNexMod.class.getAnnotation(Mod.class).value();
        new VelteNexMod();
    }

    /** Posts the event to the @SubscribeEvent methods that take it, as Forge's bus does. */
    public static void post(Object event) throws Exception {
        // Only public methods are found, and each is invoked with a null receiver, so handlers
        // must be static; isInstance also matches a handler whose parameter is a supertype of the
        // event.
        for (Method m : FurnaceAccelerator.class.getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes()[0].isInstance(event)) {
                m.invoke(null, event);
            }
        }
    }

    /** One server tick: START event, every furnace's own tick, END event. */
    public static void tick(Level level) throws Exception {
        post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
        // Every block entity gets exactly one tick of its own, between START and END; the cast
        // assumes the level holds only furnaces.
        level.blockEntities.forEach((pos, be) -> AbstractFurnaceBlockEntity.m_155013_(level, pos, FURNACE, (AbstractFurnaceBlockEntity) be));
        post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
    }

    public static AbstractFurnaceBlockEntity putFurnace(Level level, BlockPos pos) {
        // 8 fuel items at 1600 ticks each give 12800 lit ticks, exactly enough for 64 items at 200
        // ticks each.
        AbstractFurnaceBlockEntity furnace = new AbstractFurnaceBlockEntity(64, 8);
        // Both maps are filled so the position holds a furnace block as well as its entity.
        level.blocks.put(pos, FURNACE);
        level.blockEntities.put(pos, furnace);
        return furnace;
    }

    public static void main(String[] args) throws Exception {
        // Count of server ticks; 0 makes the rate division below throw ArithmeticException.
        int serverTicks = Integer.parseInt(args[0]);
        loadMod();
        Level level = new Level(false);
        List<AbstractFurnaceBlockEntity> furnaces = new ArrayList<>();
        // x from 0 to 2 all lies in chunk (0, 0), since x >> 4 is 0.
        for (int x = 0; x < 3; x++) furnaces.add(putFurnace(level, new BlockPos(x, 64, 0)));
        // Loaded after the three furnaces are placed, so the load event finds them in the chunk.
        post(new ChunkEvent.Load(new LevelChunk(level, 0, 0), level));
        // Added after the chunk load, so only the place event below tells the mod about it.
        furnaces.add(putFurnace(level, new BlockPos(3, 64, 0)));
        post(new BlockEvent.EntityPlaceEvent(level, new BlockPos(3, 64, 0), FURNACE));
        post(new BlockEvent.BreakEvent(level, new BlockPos(0, 64, 0), FURNACE));
        // Removed after the break event, so the furnace at x 0 gets no ticks at all and prints
        // rate 0.
        level.blockEntities.remove(new BlockPos(0, 64, 0));

        for (int i = 0; i < serverTicks; i++) tick(level);
        for (AbstractFurnaceBlockEntity f : furnaces) {
            // The list index equals x because furnaces were added in x order; the rate is furnace
            // ticks per server tick, rounded down.
            System.out.printf("Firin x=%d: hiz %dx, pisen %d, kalan %d, yanan yakit %d%n",
                    furnaces.indexOf(f), f.ticks / serverTicks, f.smelted, f.items, f.fuelBurned);
        }
    }
}
