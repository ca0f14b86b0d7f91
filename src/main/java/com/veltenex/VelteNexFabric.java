package com.veltenex;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * VelteNex+ — Fabric sürümü.
 *
 * Mekanizma: AbstractFurnaceBlockEntity.serverTick(...) enjekte edilir ve
 * tick'in sonunda ekstra static tick uygulanır; böylece pişirme sayacı
 * ilerlerken, onu besleyen yakıt da aynı faktörde (orantısal) tükenir.
 */
public class VelteNexFabric implements ModInitializer {

    /**
     * Also names the logger, so log lines carry the mod id.
     */
    public static final String MODID = "veltenex";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    @Override
    public void onInitialize() {
        // Load the config first; the startup message below reads Config.speedMultiplier.
        Config.load();
        LOGGER.info("VelteNex+ Fabric yuklendi! Hiz: {}x (yakıt dengeli, config/veltenex.json)",
                Config.speedMultiplier);
    }
}
