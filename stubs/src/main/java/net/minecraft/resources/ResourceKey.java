// Stand-in of Minecraft 1.20.1's ResourceKey: what cytara and the host call.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
