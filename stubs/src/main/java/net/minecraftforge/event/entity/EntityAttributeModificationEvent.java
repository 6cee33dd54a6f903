// Stand-in of Forge's EntityAttributeModificationEvent: only what cytara calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class EntityAttributeModificationEvent {

    public void add(EntityType entityType, Attribute attribute) {
        entityType.attributes.add(attribute);
    }
}
