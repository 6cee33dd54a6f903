// Stand-in of Minecraft 1.20.1's MinecraftServer: what cytara calls, and what the host needs to run a server.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;

import net.bettercombat.logic.WeaponRegistry;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLLoader;

public class MinecraftServer {

    private final Path world;
    private final PlayerList playerList = new PlayerList();

    public MinecraftServer(Path world) {
        this.world = world;
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    /** Starts the server: the SERVER configs load from the world, then Better Combat loads its data. */
    public void start() throws IOException {
        ModConfig.loadServerConfigs(world.resolve("serverconfig"));
        WeaponRegistry.loadAttributes(FMLLoader::listData);
    }

    /** Runs one tick, which Forge brackets with a START and an END tick event. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
