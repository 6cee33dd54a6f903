package com.cytara.mixin;

import com.cytara.BarehandState;
import com.cytara.BarehandWeapons;
import com.cytara.FistDecision;

import net.bettercombat.logic.PlayerAttackHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Corrects Better Combat's dual-wield check when the mod is enabled.
 *
 * <p>This injects at the head of {@code isDualWielding(Player)} and either
 * force-returns the right value or lets the original run. {@link FistDecision} owns
 * the decision logic; see its {@code suppressDualWield}/{@code forceDualWield} helpers.
 */
@Mixin(value = PlayerAttackHelper.class, remap = false)
public class DualWieldMixin {
    @Inject(method = "isDualWielding(Lnet/minecraft/world/entity/player/Player;)Z", at = @At("HEAD"), cancellable = true)
    private static void cytara$fixDualWield(Player player, CallbackInfoReturnable<Boolean> cir) {
        if (!BarehandState.enabled) return;

        // Classify both hands; the main hand decides whether this is a fist attack.
        ItemStack mainStack = player.m_21205_();
        boolean mainReal = BarehandWeapons.hasRealWeapon(mainStack);
        boolean offReal = BarehandWeapons.hasRealWeapon(player.m_21206_());
        if (FistDecision.suppressDualWield(true, mainReal, offReal)) {
            cir.setReturnValue(false);
            return;
        }
        boolean mainIsFist = BarehandWeapons.isBareHand(mainStack, mainReal);
        if (FistDecision.forceDualWield(true, mainIsFist, offReal)) {
            cir.setReturnValue(true);
        }
    }
}
