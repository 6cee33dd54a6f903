// Stand-in of Minecraft 1.20.1's Attribute: what cytara and the host call.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {

    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public double m_22082_() {
        return defaultValue;
    }

    /** Marks the attribute as synced to the client; the stand-in host has no network to sync over. */
    public Attribute m_22084_(boolean syncable) {
        return this;
    }

    /** Brings a computed value into the attribute's bounds. */
    public double m_6740_(double value) {
        return value;
    }
}
