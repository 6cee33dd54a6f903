package com.cytara.mixin;

import com.cytara.BarehandState;
import com.cytara.FistDecision;
import com.cytara.HeldItemFilter;

import net.bettercombat.api.AttributesContainer;
import net.bettercombat.api.WeaponAttributes;
import net.bettercombat.logic.WeaponRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Conditionally substitutes the fist preset's attributes for bare-handed players.
 *
 * <p>We inject into the RETURN of {@code WeaponRegistry.getAttributes(ItemStack)}:
 * when {@link FistDecision#shouldSubstituteFist} allows it, the configured fist preset
 * is returned instead of the original result. Otherwise the original result is left
 * untouched.
 */
@Mixin(value = WeaponRegistry.class, remap = false)
public class WeaponRegistryMixin {
    private static final Logger CYTARA_LOGGER = LoggerFactory.getLogger("cytara");

    /**
     * Latched once we warn that the configured preset id isn't in the weapon registry,
     * so the warning is logged a single time instead of on every lookup. Only set
     * after the registry reports a non-empty registration map.
     */
    private static volatile boolean cytara$warnedMissingPreset = false;

    @Inject(method = "getAttributes(Lnet/minecraft/world/item/ItemStack;)Lnet/bettercombat/api/WeaponAttributes;",
            at = @At("RETURN"), cancellable = true)
    private static void cytara$applyFist(ItemStack itemStack, CallbackInfoReturnable<WeaponAttributes> cir) {
        // Bypass flag set: leave the original result untouched.
        if (Boolean.TRUE.equals(BarehandState.BYPASS.get())) return;

        boolean hasOriginal = cir.getReturnValue() != null;
        boolean stackIsEmpty = itemStack == null || itemStack.m_41619_();
        if (!FistDecision.shouldSubstituteFist(
                BarehandState.enabled,
                hasOriginal,
                stackIsEmpty,
                BarehandState.includeNonWeaponItems,
                HeldItemFilter.isExcluded(itemStack))) {
            return;
        }

        // An invalid presetId (null) leaves the original result untouched.
        ResourceLocation presetId = ResourceLocation.m_135820_(BarehandState.presetId);
        if (presetId == null) return;

        WeaponAttributes fist = cytara$resolveFist(presetId);
        if (fist == null) {
            // The configured presetId isn't in the registry. Only warn once the registry
            // is populated and at most once per process, never per lookup.
            if (!cytara$warnedMissingPreset && !WeaponRegistryAccessor.cytara$getRegistrations().isEmpty()) {
                cytara$warnedMissingPreset = true;
                CYTARA_LOGGER.warn("Fist preset '{}' not found in Better Combat weapon attributes; bare-hand combat disabled. Check the 'presetId' config value.", presetId);
            }
            return;
        }

        if (fist.attacks() != null && fist.attacks().length > 0) {
            cir.setReturnValue(fist);
        }
    }

    /**
     * Re-registers the resolved fist preset after Better Combat loads weapon
     * attributes. Skipped when the mod is disabled.
     */
    @Inject(method = "loadAttributes", at = @At("TAIL"))
    private static void cytara$syncFistPreset(ResourceManager resourceManager, CallbackInfo ci) {
        if (!BarehandState.enabled) return;
        ResourceLocation presetId = ResourceLocation.m_135820_(BarehandState.presetId);
        if (presetId == null) return;

        AttributesContainer container = WeaponRegistryAccessor.cytara$getContainers().get(presetId);
        if (container == null) return;
        WeaponAttributes fist = WeaponRegistry.resolveAttributes(presetId, container);
        if (fist != null) {
            WeaponRegistry.register(presetId, fist);
        }
    }

    private static WeaponAttributes cytara$resolveFist(ResourceLocation presetId) {
        WeaponAttributes synced = WeaponRegistryAccessor.cytara$getRegistrations().get(presetId);
        if (synced != null) return synced;

        AttributesContainer container = WeaponRegistryAccessor.cytara$getContainers().get(presetId);
        if (container == null) return null;
        // Not registered yet: resolve this preset's own container only.
        return WeaponRegistry.resolveAttributes(presetId, container);
    }
}
