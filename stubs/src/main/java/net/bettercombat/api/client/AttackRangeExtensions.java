// Stand-in of Better Combat's AttackRangeExtensions: what cytara calls, and the range the host's attacks use.
package net.bettercombat.api.client;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import net.minecraft.world.entity.player.Player;

public final class AttackRangeExtensions {

    private static final List<Function<Context, Modifier>> SOURCES = new CopyOnWriteArrayList<>();

    private AttackRangeExtensions() {
    }

    public static void register(Function<Context, Modifier> source) {
        SOURCES.add(source);
    }

    /** Host: the range of the player's attack with a weapon of {@code attackRange}: the ADD modifiers first, then MULTIPLY. */
    public static double apply(Player player, double attackRange) {
        List<Modifier> modifiers = SOURCES.stream().map(source -> source.apply(new Context(player, attackRange))).toList();
        double range = attackRange + modifiers.stream().filter(modifier -> modifier.operation() == Operation.ADD)
                .mapToDouble(Modifier::value).sum();
        return modifiers.stream().filter(modifier -> modifier.operation() == Operation.MULTIPLY)
                .mapToDouble(Modifier::value).reduce(range, (product, factor) -> product * factor);
    }

    public record Context(Player player, double attackRange) {
    }

    public record Modifier(double value, Operation operation) {
    }

    public enum Operation {
        ADD, MULTIPLY
    }
}
