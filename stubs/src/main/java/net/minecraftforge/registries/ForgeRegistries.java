// Stand-in of Forge's ForgeRegistries: the attributes, and the items holding a few vanilla items.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;

/**
 * Holds only the five items registered in the static block, and no attributes at all, unlike
 * Forge, whose attribute and item registries hold every vanilla entry.
 */
public final class ForgeRegistries {

    public static final IForgeRegistry<Attribute> ATTRIBUTES = new Registry<>();
    public static final IForgeRegistry<Item> ITEMS = new Registry<>();

    static {
        for (String id : new String[] {"diamond_sword", "iron_axe", "torch", "bread"}) {
            ITEMS.register(new ResourceLocation("minecraft", id), new Item());
        }
        ITEMS.register(new ResourceLocation("minecraft", "oak_planks"),
                new Item(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("minecraft", "planks"))));
    }

    private ForgeRegistries() {
    }

    private static final class Registry<V> implements IForgeRegistry<V> {

        private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

        @Override
        public void register(ResourceLocation key, V value) {
            values.put(key, value);
        }

        @Override
        public ResourceLocation getKey(V value) {
            return values.entrySet().stream().filter(entry -> entry.getValue() == value)
                    .map(Map.Entry::getKey).findFirst().orElse(null);
        }

        @Override
        public V getValue(ResourceLocation key) {
            return values.get(key);
        }

        @Override
        public boolean containsKey(ResourceLocation key) {
            return values.containsKey(key);
        }
    }
}
