// Stand-in of Minecraft 1.20.1's Registry: only the type, which registry keys name.
package net.minecraft.core;

public interface Registry<T> {
}
