// Stand-in of Better Combat's WeaponRegistry: only what cytara's mixins target and call.
package net.bettercombat.logic;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

import net.bettercombat.api.AttributesContainer;
import net.bettercombat.api.WeaponAttributes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class WeaponRegistry {

    private static final Gson GSON = new Gson();
    private static final Map<ResourceLocation, WeaponAttributes> registrations = new HashMap<>();
    private static final Map<ResourceLocation, AttributesContainer> containers = new HashMap<>();

    public static void register(ResourceLocation id, WeaponAttributes attributes) {
        registrations.put(id, attributes);
    }

    /** The attributes registered for the stack's item; {@code null} for an empty stack. */
    public static WeaponAttributes getAttributes(ItemStack stack) {
        if (stack == null || stack.m_41619_()) {
            return null;
        }
        return registrations.get(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
    }

    /**
     * Reads each {@code data/<namespace>/weapon_attributes/<name>.json} as the container {@code namespace:name},
     * then registers the resolved attributes of each id that names an item.
     */
    public static void loadAttributes(ResourceManager resourceManager) {
        containers.clear();
        registrations.clear();
        resourceManager.m_214159_("weapon_attributes").forEach((file, json) -> containers.put(
                new ResourceLocation(file.namespace(), file.path().replaceAll("^weapon_attributes/|\\.json$", "")),
                GSON.fromJson(json, AttributesContainer.class)));
        containers.forEach((id, container) -> {
            if (ForgeRegistries.ITEMS.containsKey(id)) {
                register(id, resolveAttributes(id, container));
            }
        });
    }

    /** The container's attributes over its parent chain's: each value a child leaves out comes from its parent. */
    public static WeaponAttributes resolveAttributes(ResourceLocation id, AttributesContainer container) {
        WeaponAttributes resolved = container.attributes();
        for (AttributesContainer child = container; child.parent() != null; ) {
            child = containers.get(ResourceLocation.m_135820_(child.parent()));
            if (child == null) {
                break;
            }
            WeaponAttributes parent = child.attributes();
            resolved = resolved == null ? parent : parent == null ? resolved : new WeaponAttributes(
                    resolved.attackRange() != 0 ? resolved.attackRange() : parent.attackRange(),
                    resolved.category() != null ? resolved.category() : parent.category(),
                    resolved.attacks() != null ? resolved.attacks() : parent.attacks());
        }
        return resolved;
    }
}
