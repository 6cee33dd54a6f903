package com.cytara;

import net.bettercombat.logic.WeaponRegistry;
import net.minecraft.world.item.ItemStack;

/**
 * The shared checks that decide whether a hand holds a real weapon or counts as a bare hand.
 */
public final class BarehandWeapons {

    private BarehandWeapons() {
    }

    /**
     * {@code true} if the stack resolves to Better Combat weapon attributes of its own.
     */
    public static boolean hasRealWeapon(ItemStack stack) {
        if (stack == null || stack.m_41619_()) {
            return false;
        }
        // Bypass the fist substitution so the lookup reports the stack's real attributes.
        BarehandState.BYPASS.set(Boolean.TRUE);
        try {
            return WeaponRegistry.getAttributes(stack) != null;
        } finally {
            BarehandState.BYPASS.set(Boolean.FALSE);
        }
    }

    /**
     * Whether this hand counts as bare and is therefore eligible for the fist preset.
     */
    public static boolean isBareHand(ItemStack stack) {
        return isBareHand(stack, hasRealWeapon(stack));
    }

    /**
     * Overload for callers that already know whether the hand carries a real weapon.
     */
    public static boolean isBareHand(ItemStack stack, boolean hasRealWeapon) {
        ItemStack held = stack == null ? ItemStack.f_41583_ : stack;
        return FistDecision.shouldSubstituteFist(BarehandState.enabled, hasRealWeapon, held.m_41619_(),
                BarehandState.includeNonWeaponItems, HeldItemFilter.isExcluded(held));
    }
}
