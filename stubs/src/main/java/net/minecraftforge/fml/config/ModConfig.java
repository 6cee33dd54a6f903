// Stand-in of Forge's ModConfig: what cytara calls, and the host's loading of SERVER configs.
package net.minecraftforge.fml.config;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class ModConfig {

    private static final List<ModConfig> CONFIGS = new ArrayList<>();

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;
    private final IEventBus modBus;
    private Path file;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId, IEventBus modBus) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
        this.modBus = modBus;
        CONFIGS.add(this);
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    /** Host, at server start: loads each SERVER config from {@code <modid>-server.toml} in the folder. */
    public static void loadServerConfigs(Path folder) throws IOException {
        for (ModConfig config : CONFIGS) {
            if (config.type == Type.SERVER) {
                config.file = folder.resolve(config.modId + "-server.toml");
                config.spec.load(config.file);
                config.modBus.post(new ModConfigEvent.Loading(config));
            }
        }
    }

    /** Host, as when Forge sees a config file change: reads each loaded config again. */
    public static void reloadConfigs() throws IOException {
        for (ModConfig config : CONFIGS) {
            if (config.file != null) {
                config.spec.load(config.file);
                config.modBus.post(new ModConfigEvent.Reloading(config));
            }
        }
    }

    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
