package com.cytara.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client-side wiring. The attack range extension is registered with Better Combat
 * during client setup.
 */
@Mod.EventBusSubscriber(modid = "cytara", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class BarehandClientSetup {
    private BarehandClientSetup() {}

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(BarehandRangeExtension::register);
    }
}
