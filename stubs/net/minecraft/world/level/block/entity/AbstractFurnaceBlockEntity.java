// Stand-in for Minecraft's AbstractFurnaceBlockEntity: a furnace with items to smelt and fuel items.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class AbstractFurnaceBlockEntity extends BlockEntity {
    public static final int COOK_TIME = 200, BURN_TIME = 1600;
    public int items, fuel, smelted, fuelBurned, ticks;
    private int litTime, cookingProgress;

    public AbstractFurnaceBlockEntity(int items, int fuel) {
        this.items = items;
        this.fuel = fuel;
    }

    /**
     * Ignores level, pos and state, and uses fixed times where Minecraft reads the recipe and the
     * fuel item.
     */
    public static void m_155013_(Level level, BlockPos pos, BlockState state, AbstractFurnaceBlockEntity f) {
        f.ticks++;
        if (f.litTime > 0) f.litTime--;
        if (f.items == 0) return;
        if (f.litTime == 0 && f.fuel > 0) {
            f.fuel--;
            f.fuelBurned++;
            f.litTime = BURN_TIME;
        }
        if (f.litTime > 0 && ++f.cookingProgress == COOK_TIME) {
            f.cookingProgress = 0;
            f.items--;
            f.smelted++;
        }
    }
}
