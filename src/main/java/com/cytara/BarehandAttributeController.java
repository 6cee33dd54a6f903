package com.cytara;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.TickEvent;

/**
 * Maintains the attribute modifiers that make the bare-hand attributes affect gameplay:
 *
 * <ul>
 *   <li>{@link #VANILLA_SPEED_MODIFIER_ID} writes {@code generic.attack_speed} from
 *       {@code cytara:barehand_attack_speed} whenever the main hand is a bare hand, and is
 *       removed otherwise so it never stays on a real weapon;</li>
 *   <li>{@link #CONFIG_SPEED_MODIFIER_ID} and {@link #CONFIG_RANGE_MODIFIER_ID} apply the
 *       configured server-wide defaults to the {@code cytara:} attributes.</li>
 * </ul>
 *
 * <p>Modifiers are re-applied at the end of every server tick for every online player. Re-applying
 * is idempotent: an unchanged value is never rewritten.
 */
public final class BarehandAttributeController {

    private static final UUID VANILLA_SPEED_MODIFIER_ID = UUID.fromString("f7a5c3d2-8b41-4e6a-9c07-2d1e5b8a4f39");
    private static final String VANILLA_SPEED_MODIFIER_NAME = "cytara:barehand_attack_speed";
    private static final UUID CONFIG_SPEED_MODIFIER_ID = UUID.fromString("2b9d64c1-7e33-4f18-a5d6-0c47b31e9a82");
    private static final String CONFIG_SPEED_MODIFIER_NAME = "cytara:config_attack_speed";
    private static final UUID CONFIG_RANGE_MODIFIER_ID = UUID.fromString("6c1f80a7-4d29-4b53-8e10-93af2d7c5b64");
    private static final String CONFIG_RANGE_MODIFIER_NAME = "cytara:config_attack_range";

    private BarehandAttributeController() {
    }

    /** Re-applies every modifier at the end of each server tick, so bare-hand speed follows the
     *  held slot. */
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        refreshAll(event.getServer());
    }

    /** Re-applies the config baseline and the vanilla-speed bridge for every online player. */
    public static void refreshAll(MinecraftServer server) {
        // The config values are global, so compute them once instead of once per player.
        double configSpeedAmount = FistDecision.toModifierAmount(BarehandState.attackSpeedMultiplier);
        double configRangeAmount = BarehandState.attackRange;
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            apply(player.m_21051_(BarehandAttributes.ATTACK_SPEED.get()),
                    CONFIG_SPEED_MODIFIER_ID, CONFIG_SPEED_MODIFIER_NAME,
                    configSpeedAmount, AttributeModifier.Operation.MULTIPLY_TOTAL);
            apply(player.m_21051_(BarehandAttributes.ATTACK_RANGE.get()),
                    CONFIG_RANGE_MODIFIER_ID, CONFIG_RANGE_MODIFIER_NAME,
                    configRangeAmount, AttributeModifier.Operation.ADDITION);
            applyVanillaAttackSpeed(player);
        }
    }

    /**
     * Mirrors the bare-hand attack speed onto {@code generic.attack_speed}. The modifier applies
     * only while the main hand is a bare hand; otherwise the amount is zero and the modifier is
     * removed, so it never carries over to a real weapon.
     */
    private static void applyVanillaAttackSpeed(ServerPlayer player) {
        double amount = 0.0;
        if (BarehandWeapons.isBareHand(player.m_21205_())) {
            AttributeInstance barehandSpeed = player.m_21051_(BarehandAttributes.ATTACK_SPEED.get());
            if (barehandSpeed != null) {
                amount = FistDecision.toModifierAmount(barehandSpeed.m_22135_());
            }
        }
        apply(player.m_21051_(Attributes.f_22283_),
                VANILLA_SPEED_MODIFIER_ID, VANILLA_SPEED_MODIFIER_NAME,
                amount, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    /**
     * Ensures the instance carries a modifier with exactly this id and amount, replacing a stale
     * one if present and removing it when {@code amount} is 0.
     *
     * <p>A matching modifier is left untouched, so an unchanged value does not dirty the attribute
     * map every tick. A zero-amount modifier is never added.
     */
    private static void apply(AttributeInstance instance, UUID id, String name,
                              double amount, AttributeModifier.Operation operation) {
        if (instance == null) {
            return;
        }
        AttributeModifier existing = instance.m_22111_(id);
        if (amount == 0.0) {
            if (existing != null) {
                instance.m_22120_(id);
            }
            return;
        }
        if (existing != null) {
            if (existing.m_22218_() == amount) {
                return;
            }
            instance.m_22120_(id);
        }
        instance.m_22118_(new AttributeModifier(id, name, amount, operation));
    }
}
