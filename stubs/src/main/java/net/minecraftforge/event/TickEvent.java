// Stand-in of Forge's TickEvent: what cytara and the host call.
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;

public class TickEvent {

    /**
     * Unlike Forge's TickEvent, this stub has no type or side field.
     */
    public final Phase phase;

    protected TickEvent(Phase phase) {
        this.phase = phase;
    }

    public enum Phase {
        START, END
    }

    public static class ServerTickEvent extends TickEvent {

        private final MinecraftServer server;

        public ServerTickEvent(Phase phase, MinecraftServer server) {
            super(phase);
            this.server = server;
        }

        public MinecraftServer getServer() {
            return server;
        }
    }
}
