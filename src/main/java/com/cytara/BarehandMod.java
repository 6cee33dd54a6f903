/*
 * Constructed by the loader while this mod is active, it wires the mod's parts onto two buses.
 * Config load and reload handlers and attribute registration go on the mod's own bus, and the tick
 * controller goes on Forge's global bus.
 */
package com.cytara;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Mod entry point: registers the server config, the bare-hand attributes and the per-tick
 * attribute controller.
 */
@Mod("cytara")
public final class BarehandMod {

    public BarehandMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // A SERVER config is read only when a server starts, so its values are unset before then.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, Config.SPEC);
        modBus.addListener(Config::onLoading);
        modBus.addListener(Config::onReloading);
        BarehandAttributes.register(modBus);
        MinecraftForge.EVENT_BUS.addListener(BarehandAttributeController::onServerTick);
    }
}
