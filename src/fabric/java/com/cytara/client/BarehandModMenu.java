/*
 * Lets ModMenu open the AutoConfig screen generated for BarehandConfig, with the calling screen
 * passed as its parent.
 */
package com.cytara.client;

import com.cytara.BarehandConfig;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

/**
 * ModMenu entry point: exposes the AutoConfig-generated config screen.
 */
@Environment(EnvType.CLIENT)
public class BarehandModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The lambda runs each time the screen is requested; get() resolves the supplier
        // AutoConfig returns, cast to class_437 for the factory's return type.
        return parent -> (class_437) AutoConfig.getConfigScreen(BarehandConfig.class, parent).get();
    }
}
