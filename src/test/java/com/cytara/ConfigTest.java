/*
 * Checks that the server config is read when the server starts and read again on a reload, with no
 * restart.
 */
package com.cytara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class ConfigTest {

    @Test
    void serverConfigLoadsAtStartAndReloadsWithoutRestart() throws Exception {
        TestHost.start("enabled = false\nattackSpeedMultiplier = 3\nattackRange = 99.0\n");
        assertFalse(BarehandState.enabled);
        assertEquals(3.0, BarehandState.attackSpeedMultiplier);
        // An attackRange of 99.0 is expected to be refused, leaving 0.0.
        assertEquals(0.0, BarehandState.attackRange);
        assertNull(TestHost.attributesOf("minecraft:air"));

        TestHost.reload("excludedItems = [\"minecraft:torch\"]\npresetId = \"bettercombat:sword\"");
        // The multiplier is left out of the reloaded file, so it goes back to 1.0.
        assertEquals(1.0, BarehandState.attackSpeedMultiplier);
        assertEquals("sword", TestHost.attributesOf("minecraft:air").category());
        assertNull(TestHost.attributesOf("minecraft:torch"));
    }
}
