package com.cytara;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the two combat attributes of the bare hand as {@code cytara:} attributes.
 *
 * <ul>
 *   <li>{@code cytara:barehand_attack_speed} (default 1.0) — the vanilla
 *       {@code generic.attack_speed} of the player tracks it through an automatic modifier while
 *       a bare hand is in the main hand (see {@link BarehandAttributeController});</li>
 *   <li>{@code cytara:barehand_attack_range} (default 0.0) — absolute reach in blocks:
 *       {@code > 0} overrides the fist preset's range, {@code 0} keeps the preset's own.</li>
 * </ul>
 *
 * Both are registered as syncable to the client and are added to the player entity type.
 */
public final class BarehandAttributes {

    private static final DeferredRegister<Attribute> REGISTRY =
            DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "cytara");

    public static final RegistryObject<Attribute> ATTACK_SPEED = REGISTRY.register(
            "barehand_attack_speed",
            () -> new RangedAttribute("attribute.name.cytara.barehand_attack_speed", 1.0, 0.1, 10.0)
                    .m_22084_(true));

    public static final RegistryObject<Attribute> ATTACK_RANGE = REGISTRY.register(
            "barehand_attack_range",
            () -> new RangedAttribute("attribute.name.cytara.barehand_attack_range", 0.0, 0.0, 16.0)
                    .m_22084_(true));

    private BarehandAttributes() {
    }

    public static void register(IEventBus modBus) {
        REGISTRY.register(modBus);
        modBus.addListener(BarehandAttributes::onEntityAttributeModification);
    }

    private static void onEntityAttributeModification(EntityAttributeModificationEvent event) {
        event.add(EntityType.f_20532_, ATTACK_SPEED.get());
        event.add(EntityType.f_20532_, ATTACK_RANGE.get());
    }
}
