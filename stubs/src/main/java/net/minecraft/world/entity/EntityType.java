// Stand-in of Minecraft 1.20.1's EntityType: the player type, with the attributes its players start with.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class EntityType {

    /** The player type, which has {@code generic.attack_speed}. */
    public static final EntityType f_20532_ = new EntityType(Attributes.f_22283_);

    /** The type's attributes, with those that {@code EntityAttributeModificationEvent} added. */
    public final List<Attribute> attributes;

    private EntityType(Attribute... attributes) {
        this.attributes = new ArrayList<>(List.of(attributes));
    }
}
