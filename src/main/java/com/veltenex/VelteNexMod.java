/*
 * Mod entry point: Forge builds it at load time, and the constructor registers Config.SPEC as the
 * COMMON config so SPEED_MULTIPLIER reads from the file, then logs a startup line.
 */
package com.veltenex;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(VelteNexMod.MODID)
public class VelteNexMod {
    public static final String MODID = "veltenex";
    public static final Logger LOGGER = LogUtils.getLogger();

    public VelteNexMod() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        LOGGER.info("VelteNex+ yuklendi! Hiz config uzerinden ayarlanabilir (varsayilan 15x).");
    }
}
