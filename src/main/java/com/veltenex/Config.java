/*
 * Builds the Forge config spec with one integer setting, speedMultiplier, inside a "general"
 * section; the static block runs once when the class loads, so SPEC and SPEED_MULTIPLIER are set
 * before VelteNexMod registers the spec or FurnaceAccelerator reads the value.
 */
package com.veltenex;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {

    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.IntValue SPEED_MULTIPLIER;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        b.comment("VelteNex+ Ayarlari",
                  "Hiz carpanini buradan degistirebilirsin. Oyun kapaliyken config/veltenex-common.toml dosyasini duzenle, sonra oyunu baslat.")
         .push("general");

        // defineInRange keeps the value within 1 to 100; with the default 15, FurnaceAccelerator
        // adds 14 extra furnace updates to each normal one.
        SPEED_MULTIPLIER = b
                .comment("Firin hiz carpani (1 = vanilla, 15 = 15 kat hizli, 4 = 4 kat hizli)",
                         "1 ile 100 arasi. Yakit tuketimi de ayni oranda hizlanir, survival dengesi korunur.",
                         "Degisiklik icin oyunu kapat -> dosyayi duzenle -> kaydet -> oyunu ac")
                .defineInRange("speedMultiplier", 15, 1, 100);

        b.pop();

        // Built after pop so the general section is closed. VelteNexMod registers it as the
        // COMMON config.
        SPEC = b.build();
    }
}
