/*
 * Declares this mod's six Forge config options once in a static block, and copies their values
 * into BarehandState fields and into HeldItemFilter each time this spec is loaded or reloaded.
 * Both event handlers check that the event is for this spec and then call one shared sync method.
 * Other code reads the copied values, not the config entries. The excluded-items list is handed to
 * HeldItemFilter to parse instead of being stored as raw strings.
 */
package com.cytara;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Mod configuration. The values are the server-wide defaults; a player's own attribute base
 * values still apply on top (see {@link BarehandAttributeController}). Hot paths read them through
 * {@link BarehandState}.
 */
public final class Config {

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue ENABLED;
    public static final ForgeConfigSpec.ConfigValue<String> PRESET_ID;
    public static final ForgeConfigSpec.BooleanValue INCLUDE_NON_WEAPON_ITEMS;
    /**
     * Items and tags that never count as a bare hand, even with {@code includeNonWeaponItems} on.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> EXCLUDED_ITEMS;
    public static final ForgeConfigSpec.DoubleValue ATTACK_SPEED_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue ATTACK_RANGE;

    static {
        // One builder defines every value in the order it appears in the config file, and SPEC is
        // built only after all of them are defined.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        ENABLED = builder
                .comment("Master toggle for bare-hand fist combat.")
                .define("enabled", true);

        PRESET_ID = builder
                .comment("Better Combat weapon-attribute preset applied to a hand with no weapon.",
                        "Defaults to this mod's own three-punch combo (jab, hook, uppercut).",
                        "Set it to \"bettercombat:fist\" for Better Combat's original single punch.")
                .define("presetId", "cytara:fist");

        INCLUDE_NON_WEAPON_ITEMS = builder
                .comment("If true, holding a non-weapon item (torch, block, food) also punches.",
                        "If false, only a truly empty hand punches.")
                .define("includeNonWeaponItems", true);

        // The validator accepts any String element, so the id-or-#tag format is checked later by
        // HeldItemFilter.reload, which logs and skips bad entries instead of rejecting the whole
        // list.
        EXCLUDED_ITEMS = builder
                .comment("Items that never count as a bare hand, even with includeNonWeaponItems = true.",
                        "Each entry is an item id (\"minecraft:torch\") or a tag prefixed with #"
                                + " (\"#minecraft:planks\").",
                        "Holding one of these falls back to vanilla attacking: no fist preset, no bare-hand",
                        "attack speed or reach. A truly empty hand always punches and cannot be excluded here.")
                .defineList("excludedItems", List.of(), value -> value instanceof String);

        // The lower bound of 0.1 rules out a zero or negative speed multiplier as the default.
        ATTACK_SPEED_MULTIPLIER = builder
                .comment("Server-wide default for the cytara:barehand_attack_speed attribute.",
                        "1.0 is vanilla, 2.0 twice as fast, 0.5 half. Applied as a modifier, so",
                        "/attribute <player> cytara:barehand_attack_speed base set <value> still overrides it per player.")
                .defineInRange("attackSpeedMultiplier", 1.0, 0.1, 10.0);

        // The minimum of 0.0 is also the value that keeps the fist preset's own range, so the
        // default can never be a negative reach.
        ATTACK_RANGE = builder
                .comment("Server-wide default for the cytara:barehand_attack_range attribute, in blocks.",
                        "ABSOLUTE reach, not a bonus: 4.0 means four blocks. 0.0 keeps the fist preset's own",
                        "attack range (2.0 in Better Combat's built-in preset). Applied as a modifier, so",
                        "/attribute <player> cytara:barehand_attack_range base set <value> still overrides it per player.")
                .defineInRange("attackRange", 0.0, 0.0, 16.0);

        SPEC = builder.build();
    }

    private Config() {
    }

    /** Copies the values into {@link BarehandState} when this config is first loaded. */
    public static void onLoading(ModConfigEvent.Loading event) {
        // The spec is compared by identity, so loading events for any config with a different spec
        // skip the sync.
        if (event.getConfig().getSpec() == SPEC) {
            sync();
        }
    }

    /** Copies the values into {@link BarehandState} when this config is reloaded. */
    public static void onReloading(ModConfigEvent.Reloading event) {
        if (event.getConfig().getSpec() == SPEC) {
            sync();
        }
    }

    /**
     * Copies each config value into BarehandState, then rebuilds the item filter, so all of them
     * stay in step after a load or reload.
     */
    private static void sync() {
        BarehandState.enabled = ENABLED.get();
        BarehandState.presetId = PRESET_ID.get();
        BarehandState.includeNonWeaponItems = INCLUDE_NON_WEAPON_ITEMS.get();
        BarehandState.attackSpeedMultiplier = ATTACK_SPEED_MULTIPLIER.get();
        BarehandState.attackRange = ATTACK_RANGE.get();
        // Passes the whole current list on every sync, so an entry removed from the config also
        // drops out of the filter.
        HeldItemFilter.reload(EXCLUDED_ITEMS.get());
    }
}
