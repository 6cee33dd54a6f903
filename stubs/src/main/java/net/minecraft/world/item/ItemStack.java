// Stand-in of Minecraft 1.20.1's ItemStack: what cytara and the host call.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;

public final class ItemStack {

    /** The empty stack: a hand that holds nothing. */
    public static final ItemStack f_41583_ = new ItemStack(null);

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    /** Whether the stack holds nothing. */
    public boolean m_41619_() {
        return item == null;
    }

    public Item m_41720_() {
        return item;
    }

    /** Whether the item is in the tag. */
    public boolean m_204117_(TagKey<Item> tag) {
        return item != null && item.tags.contains(tag);
    }
}
