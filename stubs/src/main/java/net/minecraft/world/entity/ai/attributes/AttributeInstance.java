// Stand-in of Minecraft 1.20.1's AttributeInstance: what cytara and the host call.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;

public class AttributeInstance {

    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
    }

    public AttributeModifier m_22111_(UUID id) {
        return modifiers.get(id);
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    /** Adds a permanent modifier; one with the same id must not be there. */
    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    /**
     * The base value plus the ADDITION amounts, times (1 + the sum of the MULTIPLY_BASE amounts), times
     * (1 + each MULTIPLY_TOTAL amount), clamped to the attribute's bounds.
     */
    public double m_22135_() {
        double base = attribute.m_22082_() + sum(Operation.ADDITION);
        double value = base * (1 + sum(Operation.MULTIPLY_BASE));
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.operation() == Operation.MULTIPLY_TOTAL) {
                value *= 1 + modifier.amount();
            }
        }
        return attribute.m_6740_(value);
    }

    private double sum(Operation operation) {
        return modifiers.values().stream().filter(modifier -> modifier.operation() == operation)
                .mapToDouble(AttributeModifier::amount).sum();
    }
}
