package com.cytara.client;

import com.cytara.BarehandAttributes;
import com.cytara.BarehandState;
import com.cytara.BarehandWeapons;
import com.cytara.FistDecision;

import net.bettercombat.api.client.AttackRangeExtensions;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;

/**
 * Overrides the attack range Better Combat applies for unarmed attacks.
 *
 * <p>For a bare-hand attack this extension adds the difference between this mod's
 * configured range and the preset's own range. Weapons (and any deactivation) stay
 * strictly neutral.
 */
public final class BarehandRangeExtension {
    /** Returned unchanged for any non bare-hand context. */
    private static final AttackRangeExtensions.Modifier NEUTRAL =
            new AttackRangeExtensions.Modifier(0.0, AttackRangeExtensions.Operation.ADD);

    private BarehandRangeExtension() {}

    /** Registers this mod's range extension with Better Combat. */
    public static void register() {
        AttackRangeExtensions.register(BarehandRangeExtension::modifierFor);
    }

    /**
     * The attack range that applies to {@code player}'s next bare-hand attack.
     *
     * <p>Falls back to {@code presetRange} (Better Combat's own value) whenever this
     * mod is disabled, the context is not bare-handed, or the range attribute is not
     * available on the player.
     *
     * @param player     the attacking player (possibly {@code null})
     * @param presetRange the range the preset itself would use
     * @return the range to use: this mod's configured range for bare-hand, otherwise {@code presetRange}
     */
    public static double effectiveRange(Player player, double presetRange) {
        if (!BarehandState.enabled || player == null) return presetRange;
        if (!BarehandWeapons.isBareHand(player.m_21205_())) return presetRange;
        AttributeInstance range = player.m_21051_(BarehandAttributes.ATTACK_RANGE.get());
        if (range == null) return presetRange;
        return FistDecision.resolveAttackRange(presetRange, range.m_22135_());
    }

    private static AttackRangeExtensions.Modifier modifierFor(AttackRangeExtensions.Context context) {
        double presetRange = context.attackRange();
        double delta = effectiveRange(context.player(), presetRange) - presetRange;
        if (delta == 0.0) return NEUTRAL;
        return new AttackRangeExtensions.Modifier(delta, AttackRangeExtensions.Operation.ADD);
    }
}
