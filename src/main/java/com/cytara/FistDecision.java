package com.cytara;

/**
 * The pure decision logic behind fist attacks: whether to grant the fist preset, how to treat
 * dual wielding, and how to convert the bare-hand attributes.
 *
 * <p>Holds no {@code net.minecraft} state.
 */
public final class FistDecision {

    private FistDecision() {
    }

    /**
     * True if the fist preset should be applied for this hand.
     *
     * <p>An item that already resolves to weapon attributes keeps its own; an empty hand always
     * gets the fist; a held non-weapon item gets it only when not excluded and when
     * {@code includeNonWeaponItems} is on.
     *
     * @param enabled               master toggle
     * @param hasOriginalAttributes whether the stack already resolves to weapon attributes
     * @param stackIsEmpty          whether the hand truly holds nothing
     * @param includeNonWeaponItems whether a held non-weapon item also counts as bare
     * @param excluded              whether the held item is in the configured exclusion list
     */
    public static boolean shouldSubstituteFist(boolean enabled,
                                               boolean hasOriginalAttributes,
                                               boolean stackIsEmpty,
                                               boolean includeNonWeaponItems,
                                               boolean excluded) {
        if (!enabled) {
            return false;
        }
        // A real weapon always keeps its own attacks.
        if (hasOriginalAttributes) {
            return false;
        }
        // A truly empty hand is "bare": always punch.
        if (stackIsEmpty) {
            return true;
        }
        // A held non-weapon item counts as bare only when it is not excluded and the option is on.
        if (excluded) {
            return false;
        }
        return includeNonWeaponItems;
    }

    /**
     * True if dual wielding should be suppressed: the main hand holds a real weapon and the
     * off-hand does not.
     */
    public static boolean suppressDualWield(boolean enabled,
                                            boolean mainHasRealWeapon,
                                            boolean offHasRealWeapon) {
        if (!enabled) {
            return false;
        }
        return mainHasRealWeapon && !offHasRealWeapon;
    }

    /**
     * True if dual wielding should be forced: the main hand is a fist and the off-hand holds a
     * real weapon.
     */
    public static boolean forceDualWield(boolean enabled,
                                         boolean mainIsFist,
                                         boolean offHasRealWeapon) {
        if (!enabled) {
            return false;
        }
        return mainIsFist && offHasRealWeapon;
    }

    /**
     * Converts an attack-speed multiplier into a {@code MULTIPLY_TOTAL} modifier amount: 2.0
     * yields 1.0 (double speed), 1.0 yields 0.0, a no-op the controller skips entirely.
     */
    public static double toModifierAmount(double multiplier) {
        return multiplier - 1.0;
    }

    /**
     * The absolute bare-hand attack range: a positive attribute value replaces the fist preset's
     * own range, zero or less keeps the preset's.
     */
    public static double resolveAttackRange(double presetRange, double attributeValue) {
        return attributeValue <= 0.0 ? presetRange : attributeValue;
    }
}
