/*
 * Recolors the name text that a player-list entry returns. When a gradient is stored under the
 * entry's profile UUID, the name is rebuilt as an empty root text with one colored sibling per
 * character. Otherwise the original return value stands.
 */
package com.dalrodex.mixin;

import com.dalrodex.util.ColorUtil;
import com.dalrodex.util.GradientManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(net.minecraft.class_355.class)
public class PlayerListHudMixin {
    @Inject(method = "method_1918", at = @At("RETURN"), cancellable = true, remap = false)
    private void dalrodex$applyGradient(net.minecraft.class_640 entry, CallbackInfoReturnable<net.minecraft.class_2561> cir) {
        GradientManager.Gradient gradient = GradientManager.getGradient(entry.method_2966().getId());
        if (gradient == null) {
            return;
        }
        String name = entry.method_2966().getName();
        net.minecraft.class_5250 text = net.minecraft.class_2561.method_43473();
        for (int i = 0; i < name.length(); i++) {
            // Colors are spread evenly from color1 to color2, so a five-letter name gets the
            // ratios 0, 0.25, 0.5, 0.75 and 1. A one-letter name gets ratio 0, which avoids
            // dividing by zero.
            float ratio = name.length() > 1 ? (float) i / (name.length() - 1) : 0;
            int color = ColorUtil.interpolateColor(gradient.color1, gradient.color2, ratio);
            text.method_10852(net.minecraft.class_2561.method_43470(String.valueOf(name.charAt(i))).method_54663(color));
        }
        cir.setReturnValue(text);
    }
}
