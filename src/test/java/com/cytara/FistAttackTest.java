/*
 * Tests which held items the registry answers with the fist preset's attributes, and how the
 * enabled, excludedItems, includeNonWeaponItems and presetId options change that answer.
 */
package com.cytara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cytara.mixin.WeaponRegistryAccessor;

import net.bettercombat.logic.PlayerAttackHelper;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FistAttackTest {

    @BeforeAll
    static void start() throws Exception {
        TestHost.start(null);
    }

    @Test
    void bareHandGetsTheFistAndAWeaponKeepsItsOwn() {
        TestHost.reload("");
        // The empty hand gets the fist preset, which has three attacks.
        assertEquals(3, TestHost.attributesOf("minecraft:air").attacks().length);
        // A torch, which is no weapon, also punches while non-weapon items are included, as they
        // are by default.
        assertEquals("fist", TestHost.attributesOf("minecraft:torch").category());
        assertEquals("sword", TestHost.attributesOf("minecraft:diamond_sword").category());
    }

    @Test
    void loadedPresetIsRegisteredUnderItsOwnId() {
        TestHost.reload("");
        // The lookup must return the very object registered under cytara:fist, not just an equal
        // one.
        assertSame(WeaponRegistryAccessor.cytara$getRegistrations().get(new ResourceLocation("cytara", "fist")),
                TestHost.attributesOf("minecraft:air"));
    }

    @Test
    void weaponWithAnItemIsNotDualWieldingAndFistWithAWeaponIs() {
        TestHost.reload("");
        TestHost.hold("minecraft:diamond_sword", "minecraft:torch");
        // The torch beside a sword resolves to fist attributes, yet the pair must not count as
        // dual wielding.
        assertFalse(PlayerAttackHelper.isDualWielding(TestHost.player));
        TestHost.hold("minecraft:air", "minecraft:diamond_sword");
        // A fist in the main hand with a sword in the off hand must count as dual wielding.
        assertTrue(PlayerAttackHelper.isDualWielding(TestHost.player));
    }

    @Test
    void excludedItemsAndTagsGetNoFistAndMalformedEntriesAreSkipped() {
        // Of these entries, "Not Valid" and "#" are the two expected to be malformed, while the
        // padded torch id and the planks tag are expected to be accepted.
        String log = TestHost.logOf(() -> TestHost.reload(
                "excludedItems = [\"Not Valid\", \" minecraft:torch \", \"#minecraft:planks\", \"#\"]"));
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of warnings.
        assertEquals(2, log.split("Ignoring malformed 'excludedItems' entry", -1).length - 1, log);
        assertNull(TestHost.attributesOf("minecraft:torch"));
        // Oak planks are excluded through the planks tag.
        assertNull(TestHost.attributesOf("minecraft:oak_planks"));
        assertEquals("fist", TestHost.attributesOf("minecraft:bread").category());
    }

    @Test
    void onlyAnEmptyHandPunchesWithoutNonWeaponItems() {
        TestHost.reload("includeNonWeaponItems = false");
        assertNull(TestHost.attributesOf("minecraft:torch"));
        assertEquals("fist", TestHost.attributesOf("minecraft:air").category());
    }

    @Test
    void disabledLeavesBetterCombatsOwnAnswers() {
        TestHost.reload("enabled = false");
        assertNull(TestHost.attributesOf("minecraft:air"));
        assertEquals("sword", TestHost.attributesOf("minecraft:diamond_sword").category());
    }

    @Test
    void missingPresetIsWarnedAboutOnceAndGivesNoFist() {
        TestHost.reload("presetId = \"cytara:nothing\"");
        String log = TestHost.logOf(() -> {
            for (int lookup = 0; lookup < 3; lookup++) {
                assertNull(TestHost.attributesOf("minecraft:air"));
            }
        });
        assertEquals(1, log.split("Fist preset 'cytara:nothing' not found", -1).length - 1, log);
    }

    @Test
    void invalidPresetIdGivesNoFist() {
        TestHost.reload("presetId = \"Not Valid\"");
        // A preset id that does not parse gives no fist and logs nothing, unlike a missing one.
        assertEquals("", TestHost.logOf(() -> assertNull(TestHost.attributesOf("minecraft:air"))));
    }
}
