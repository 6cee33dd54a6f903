package com.cytara.mixin;

import java.util.Map;

import net.bettercombat.api.AttributesContainer;
import net.bettercombat.api.WeaponAttributes;
import net.bettercombat.logic.WeaponRegistry;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Reads Better Combat's private weapon registry maps.
 */
@Mixin(value = WeaponRegistry.class, remap = false)
public interface WeaponRegistryAccessor {
    /** The resolved attributes registered per id. */
    @Accessor("registrations")
    static Map<ResourceLocation, WeaponAttributes> cytara$getRegistrations() {
        throw new AssertionError();
    }

    /** The loaded weapon-attribute files per id, presets included. */
    @Accessor("containers")
    static Map<ResourceLocation, AttributesContainer> cytara$getContainers() {
        throw new AssertionError();
    }
}
