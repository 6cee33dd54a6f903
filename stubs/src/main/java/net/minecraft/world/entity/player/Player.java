// Stand-in of Minecraft 1.20.1's Player: what cytara and the host call.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;

public class Player {

    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};

    public Player() {
        for (Attribute attribute : EntityType.f_20532_.attributes) {
            attributes.put(attribute, new AttributeInstance(attribute));
        }
    }

    /** The player's instance of the attribute, {@code null} when the player type lacks it. */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    /** The main hand. */
    public ItemStack m_21205_() {
        return hands[0];
    }

    /** The off hand. */
    public ItemStack m_21206_() {
        return hands[1];
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }
}
