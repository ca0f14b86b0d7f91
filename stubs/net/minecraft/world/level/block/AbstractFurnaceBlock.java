// Stand-in for Minecraft's AbstractFurnaceBlock: the furnace blocks.
package net.minecraft.world.level.block;

public class AbstractFurnaceBlock extends Block {
}
