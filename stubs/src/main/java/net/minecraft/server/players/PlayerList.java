// Stand-in of Minecraft 1.20.1's PlayerList: what cytara and the host call.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {

    private final List<ServerPlayer> players = new ArrayList<>();

    /** The online players; a player joins by being added. */
    public List<ServerPlayer> m_11314_() {
        return players;
    }
}
