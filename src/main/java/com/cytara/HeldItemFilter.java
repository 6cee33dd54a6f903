/*
 * Turns the excluded-items strings into a set of item ids and a list of item tag keys, and answers
 * whether a held stack matches either one. reload builds both collections in local variables and
 * then publishes immutable copies to volatile fields. isExcluded reads each field once into a
 * local, so every check works on one snapshot of each collection. Until the first reload both
 * collections are empty, so no stack is excluded.
 */
package com.cytara;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Configured items and tags that never count as a bare hand (see {@code Config.EXCLUDED_ITEMS}).
 *
 * <p>Entries are parsed when the config is (re)loaded; malformed entries are logged and skipped.
 */
public final class HeldItemFilter {

    private static final Logger LOGGER = LoggerFactory.getLogger("cytara");

    private static volatile Set<ResourceLocation> itemIds = Set.of();
    private static volatile List<TagKey<Item>> tags = List.of();

    private HeldItemFilter() {
    }

    public static void reload(List<? extends String> entries) {
        Set<ResourceLocation> ids = new HashSet<>();
        List<TagKey<Item>> parsedTags = new ArrayList<>();
        for (String raw : entries) {
            if (raw == null) {
                continue;
            }
            String entry = raw.trim();
            if (entry.isEmpty()) {
                continue;
            }
            // A leading # marks a tag: "#minecraft:planks" becomes a tag key for minecraft:planks,
            // while "minecraft:torch" goes into the id set.
            boolean isTag = entry.startsWith("#");
            String id = isTag ? entry.substring(1) : entry;
            ResourceLocation parsed = ResourceLocation.m_135820_(id);
            // A null result from parsing means the text is not a valid id; the warning quotes the
            // raw, untrimmed entry.
            if (parsed == null) {
                LOGGER.warn("Ignoring malformed 'excludedItems' entry '{}': not a valid resource location.", raw);
                continue;
            }
            if (isTag) {
                parsedTags.add(TagKey.m_203882_(Registries.f_256913_, parsed));
            } else {
                ids.add(parsed);
            }
        }
        // Duplicate ids collapse in the set, but a repeated tag stays in the list twice.
        itemIds = Set.copyOf(ids);
        tags = List.copyOf(parsedTags);
    }

    /** Whether the stack is a configured item. Empty stacks are never excluded: bare is bare. */
    public static boolean isExcluded(ItemStack stack) {
        if (stack == null || stack.m_41619_()) {
            return false;
        }
        // Local copies keep a concurrent reload from swapping the collections between the
        // emptiness check and the lookups below.
        Set<ResourceLocation> ids = itemIds;
        List<TagKey<Item>> tagKeys = tags;
        if (ids.isEmpty() && tagKeys.isEmpty()) {
            return false;
        }
        // The id set is checked first; after that, tags are tested in config order, and the first
        // match returns true.
        if (!ids.isEmpty() && ids.contains(ForgeRegistries.ITEMS.getKey(stack.m_41720_()))) {
            return true;
        }
        for (int i = 0; i < tagKeys.size(); i++) {
            if (stack.m_204117_(tagKeys.get(i))) {
                return true;
            }
        }
        return false;
    }
}
