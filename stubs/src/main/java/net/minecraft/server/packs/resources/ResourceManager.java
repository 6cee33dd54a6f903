// Stand-in of Minecraft 1.20.1's ResourceManager: only what the Better Combat stand-in calls.
package net.minecraft.server.packs.resources;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {

    /** The text of every file under {@code data/<namespace>/<path>/}, by {@code namespace:path/name}. */
    Map<ResourceLocation, String> m_214159_(String path);
}
