/*
 * Each server tick ends by reading the bare-hand attack speed game rule, converting it to a
 * modifier amount, and then adding, replacing or removing one attack speed modifier, keyed by a
 * fixed UUID, on each listed player. register hooks this to the tick once, and refreshAll can also
 * be called directly to resync at once.
 */
package com.cytara;

import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

public final class AttackSpeedController {
	/**
	 * A fixed ID lets each tick find the modifier left by an earlier tick and remove it, instead
	 * of stacking new ones.
	 */
	private static final UUID MODIFIER_ID = UUID.fromString("f7a5c3d2-8b41-4e6a-9c07-2d1e5b8a4f39");
	private static final String MODIFIER_NAME = "cytara:barehand_attack_speed";

	private AttackSpeedController() {
	}

	public static void register() {
		ServerTickEvents.END_SERVER_TICK.register(AttackSpeedController::onEndTick);
	}

	private static void onEndTick(MinecraftServer server) {
		refreshAll(server);
	}

	public static void refreshAll(MinecraftServer server) {
		double multiplier = server.method_3767().method_20746(BarehandGameRules.BAREHAND_ATTACK_SPEED).get();
		double amount = FistDecision.toModifierAmount(multiplier);

		for (class_3222 player : server.method_3760().method_14571()) {
			apply(player, amount);
		}
	}

	// Keeps the bare-hand attack speed modifier in sync with the player's main hand and the rule value.
	private static void apply(class_3222 player, double amount) {
		class_1324 instance = player.method_5996(class_5134.field_23723);
		if (instance == null) {
			return;
		}

		class_1799 main = player.method_6047();
		boolean bare = FistDecision.shouldSubstituteFist(
				BarehandState.enabled,
				BarehandWeapons.hasRealWeapon(main),
				main.method_7960(),
				BarehandState.includeNonWeaponItems);
		class_1322 existing = instance.method_6199(MODIFIER_ID);

		// A zero amount would change nothing, so the modifier is dropped rather than kept.
		if (!bare || amount == 0.0) {
			if (existing != null) {
				instance.method_6200(MODIFIER_ID);
			}
			return;
		}

		if (existing != null) {
			// The same amount is already applied, so skipping here avoids a remove-and-add on
			// every tick.
			if (existing.method_6186() == amount) {
				return;
			}
			instance.method_6200(MODIFIER_ID);
		}

		instance.method_26835(new class_1322(
				MODIFIER_ID,
				MODIFIER_NAME,
				amount,
				class_1322.class_1323.field_6331));
	}
}
