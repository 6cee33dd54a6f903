package com.cytara;

/**
 * Runtime cache of the config values plus the recursion bypass.
 *
 * <p>{@link Config} copies the values here on Loading / Reloading, and the hot paths read these
 * plain {@code volatile} fields instead of the config values.
 */
public final class BarehandState {

    private BarehandState() {
    }

    public static volatile boolean enabled = true;
    public static volatile boolean includeNonWeaponItems = true;
    public static volatile String presetId = "cytara:fist";
    /** Configured default multiplier for {@code cytara:barehand_attack_speed}. */
    public static volatile double attackSpeedMultiplier = 1.0;
    /**
     * Absolute bare-hand attack range in blocks: {@code > 0} overrides the preset's reach,
     * {@code 0} keeps the preset's own.
     */
    public static volatile double attackRange = 0.0;

    /**
     * While {@code TRUE} on a thread, {@code WeaponRegistry.getAttributes} calls come from the
     * mod's own weapon check and must see the real (nullable) answer instead of the fist
     * substitution.
     */
    public static final ThreadLocal<Boolean> BYPASS = ThreadLocal.withInitial(() -> Boolean.FALSE);
}
