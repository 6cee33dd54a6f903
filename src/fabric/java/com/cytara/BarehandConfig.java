/*
 * Plain settings object that AutoConfig stores and edits under the name "cytara"; each public
 * field is one config entry with a tooltip.
 */
package com.cytara;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@me.shedaniel.autoconfig.annotation.Config(name = "cytara")
public class BarehandConfig implements ConfigData {
    @ConfigEntry.Gui.Tooltip
    public boolean enabled = true;

    @ConfigEntry.Gui.Tooltip
    public String presetId = "cytara:fist";

    @ConfigEntry.Gui.Tooltip
    public boolean includeNonWeaponItems = true;

    /**
     * Starts empty, and each instance gets its own list, so entries added to one config object
     * never appear in another.
     */
    @ConfigEntry.Gui.Tooltip
    public List<String> excludedItems = new ArrayList<>();

    @ConfigEntry.Gui.Tooltip
    public double attackSpeedMultiplier = 1.0;

    @ConfigEntry.Gui.Tooltip
    public double attackRange = 0.0;
}
