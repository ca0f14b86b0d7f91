// Stand-in for Forge's ModLoadingContext: the mod being constructed, and its configs.
package net.minecraftforge.fml;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext CONTEXT = new ModLoadingContext();
    /** Set by the loader before it constructs the mod. */
    public String activeModId;

    public static ModLoadingContext get() {
        return CONTEXT;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        spec.load(Path.of("config", activeModId + "-" + type.name().toLowerCase() + ".toml"));
    }
}
