// Stand-in of Better Combat's PlayerAttackHelper: only what cytara's mixin targets.
package net.bettercombat.logic;

import net.minecraft.world.entity.player.Player;

public class PlayerAttackHelper {

    /** Whether both hands resolve to weapon attributes. */
    public static boolean isDualWielding(Player player) {
        return WeaponRegistry.getAttributes(player.m_21205_()) != null
                && WeaponRegistry.getAttributes(player.m_21206_()) != null;
    }
}
