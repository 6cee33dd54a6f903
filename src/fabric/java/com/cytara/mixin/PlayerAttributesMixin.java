/*
 * Injects at the return of the player class's createAttributes and adds two BarehandAttributes
 * entries to the builder it produced.
 */
package com.cytara.mixin;

import com.cytara.BarehandAttributes;

import net.minecraft.class_1657;
import net.minecraft.class_5132;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adds the mod's custom attributes to the default player attribute set.
 */
@Mixin(class_1657.class)
public class PlayerAttributesMixin {
    @Inject(method = "createAttributes", at = @At("RETURN"))
    private static void cytara$addAttributes(CallbackInfoReturnable<class_5132.class_5133> cir) {
        // Injecting at RETURN means the original method's entries are already present on the
        // returned builder before these two are appended.
        cir.getReturnValue()
                .method_26867(BarehandAttributes.ATTACK_SPEED)
                .method_26867(BarehandAttributes.ATTACK_RANGE);
    }
}
