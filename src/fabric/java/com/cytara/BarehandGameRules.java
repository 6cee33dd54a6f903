/*
 * Registers a bounded double game rule, default 1.0 within 0.1 to 10.0, whose every change calls
 * AttackSpeedController.refreshAll with the server.
 */
package com.cytara;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.fabricmc.fabric.api.gamerule.v1.rule.DoubleRule;
import net.minecraft.class_1928;

public final class BarehandGameRules {
	public static final double MIN = 0.1;
	public static final double MAX = 10.0;
	public static final double DEFAULT = 1.0;

	/**
	 * Stays null until register() runs, so readers must wait until registration has happened.
	 */
	public static class_1928.class_4313<DoubleRule> BAREHAND_ATTACK_SPEED;

	private BarehandGameRules() {
	}

	public static void register() {
		BAREHAND_ATTACK_SPEED = GameRuleRegistry.register(
				"barehandAttackSpeed",
				class_1928.class_5198.field_24094,
				GameRuleFactory.createDoubleRule(DEFAULT, MIN, MAX, (server, rule) -> AttackSpeedController.refreshAll(server)));
	}
}
