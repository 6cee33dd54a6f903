// Stand-in of Forge's ModLoadingContext: what cytara calls, and the mod that the loader is constructing.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public final class ModLoadingContext {

    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private String modId;
    private IEventBus modBus;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** Host: the mod about to be constructed, and its mod bus. */
    public void setActiveMod(String modId, IEventBus modBus) {
        this.modId = modId;
        this.modBus = modBus;
    }

    public IEventBus getModEventBus() {
        return modBus;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        new ModConfig(type, spec, modId, modBus);
    }
}
