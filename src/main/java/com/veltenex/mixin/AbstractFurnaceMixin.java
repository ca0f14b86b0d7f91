/*
 * Runs the furnace's static server tick again after each normal tick, so one game tick advances a
 * furnace by the configured multiplier in full ticks and burns fuel at the same rate. A static
 * flag stops those extra calls from re-entering this injection.
 */
package com.veltenex.mixin;

import com.veltenex.Config;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2609;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * AbstractFurnace'in sunucu tick'i sonunda, ek N-1 tam tick daha uygulanır.
 * method_31651(world, pos, state, blockEntity) = static serverTick'in
 * intermediary adı.
 */
@Mixin(class_2609.class)
public class AbstractFurnaceMixin {

    // Ek tick'ler aynı metodu çağırdığından, enjeksiyonun kendini yeniden tetiklemesini engeller.
    @Unique
    private static boolean veltenex$inExtraTicks;

    @Inject(method = "method_31651", at = @At("TAIL"))
    private static void veltenex$extraTicks(class_1937 level, class_2338 pos, class_2680 state,
                                                class_2609 blockEntity, CallbackInfo ci) {
        if (veltenex$inExtraTicks) {
            return;
        }
        int speed = Config.speedMultiplier;
        // A multiplier of 1 or less adds nothing; values above 100 are capped, so 250 yields 99
        // extra calls.
        if (speed <= 1) {
            return;
        }
        if (speed > 100) {
            speed = 100;
        }
        veltenex$inExtraTicks = true;
        try {
            // Starting at 1 leaves the normal tick counted: speed 4 gives three extra calls, four
            // ticks total.
            for (int i = 1; i < speed; i++) {
                class_2609.method_31651(level, pos, state, blockEntity);
            }
        } finally {
            // Resetting in finally keeps an exception from leaving the flag set, which would stop
            // all later speed-ups.
            veltenex$inExtraTicks = false;
        }
    }
}
