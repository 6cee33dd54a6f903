/*
 * Tests the bare-hand attack speed and range attributes cytara gives the player. Each case reloads
 * the server config, then holds items, which runs the tick that updates the attributes before they
 * are read.
 */
package com.cytara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.UUID;

import net.bettercombat.api.client.AttackRangeExtensions;
import net.bettercombat.logic.WeaponRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BarehandAttributesTest {

    @BeforeAll
    static void start() throws Exception {
        TestHost.start(null);
    }

    private static AttributeInstance attribute(String id) {
        // Returns the player's instance of the cytara attribute with this id.
        return TestHost.player.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("cytara", id)));
    }

    private static double nextAttackRange() {
        // The range of the next attack: the main-hand item's attackRange, passed through every
        // registered range source.
        return AttackRangeExtensions.apply(TestHost.player, WeaponRegistry.getAttributes(TestHost.player.m_21205_()).attackRange());
    }

    @Test
    void playerHasTheRegisteredAttributes() {
        TestHost.reload("");
        TestHost.hold("minecraft:air", "minecraft:air");
        assertEquals(1.0, attribute("barehand_attack_speed").m_22135_());
        assertEquals(0.0, attribute("barehand_attack_range").m_22135_());
    }

    @Test
    void bareHandSpeedFollowsTheMainHandEachTick() {
        TestHost.reload("attackSpeedMultiplier = 2.0");
        TestHost.hold("minecraft:air", "minecraft:air");
        assertEquals(2.0, attribute("barehand_attack_speed").m_22135_());
        // The base attack speed of 4.0, doubled by the multiplier of 2.0, gives 8.0.
        assertEquals(8.0, TestHost.player.m_21051_(Attributes.f_22283_).m_22135_());
        TestHost.hold("minecraft:diamond_sword", "minecraft:air");
        assertEquals(4.0, TestHost.player.m_21051_(Attributes.f_22283_).m_22135_());
        // With a weapon in the main hand, no modifier under this id is left on attack speed.
        assertNull(TestHost.player.m_21051_(Attributes.f_22283_)
                .m_22111_(UUID.fromString("f7a5c3d2-8b41-4e6a-9c07-2d1e5b8a4f39")));
    }

    @Test
    void aModifierThatComesToZeroIsRemoved() {
        TestHost.reload("attackSpeedMultiplier = 2.0");
        TestHost.hold("minecraft:air", "minecraft:air");
        // Going from 2.0 back to 1.0 makes the bare-hand modifier worth nothing, and the test
        // expects it to be removed rather than kept at zero.
        TestHost.reload("attackSpeedMultiplier = 1.0");
        TestHost.hold("minecraft:air", "minecraft:air");
        assertNull(attribute("barehand_attack_speed").m_22111_(UUID.fromString("2b9d64c1-7e33-4f18-a5d6-0c47b31e9a82")));
        assertEquals(4.0, TestHost.player.m_21051_(Attributes.f_22283_).m_22135_());
    }

    @Test
    void bareHandAttacksAtTheRangeAttributeElseThePresetsRange() {
        TestHost.reload("attackRange = 4.0");
        TestHost.hold("minecraft:air", "minecraft:air");
        assertEquals(4.0, attribute("barehand_attack_range").m_22135_());
        assertEquals(4.0, nextAttackRange());
        TestHost.hold("minecraft:diamond_sword", "minecraft:air");
        // The sword keeps its own range of 2.5, so the range attribute applies only to the bare
        // hand.
        assertEquals(2.5, nextAttackRange());
        TestHost.reload("attackRange = 0.0");
        TestHost.hold("minecraft:air", "minecraft:air");
        // A range attribute of 0.0 counts as unset, so the bare hand falls back to the preset's
        // 2.0.
        assertEquals(2.0, nextAttackRange());
    }
}
