// Stand-in of Minecraft 1.20.1's ResourceLocation: what cytara and the host call.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {

    /** Parses {@code namespace:path}, {@code minecraft} when no namespace is given; {@code null} for an id the game refuses. */
    public static ResourceLocation m_135820_(String id) {
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+")
                ? new ResourceLocation(namespace, path) : null;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
