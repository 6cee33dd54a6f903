// Stand-in of Minecraft 1.20.1's Attributes: only what cytara calls.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {

    /** {@code generic.attack_speed}. */
    public static final Attribute f_22283_ =
            new RangedAttribute("attribute.name.generic.attack_speed", 4.0, 0.0, 1024.0).m_22084_(true);

    private Attributes() {
    }
}
