package com.cytara;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

/**
 * Server-side config push. The server sends its current runtime state to each
 * player on join. Payload fields must stay in lockstep between the server sender
 * and ClientConfigSync's receiver.
 */
public final class ConfigSync {
    public static final class_2960 CHANNEL = new class_2960("cytara", "config");

    private ConfigSync() {
    }

    public static void registerServer() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_2540 buf = new class_2540(Unpooled.buffer());
            buf.writeBoolean(BarehandState.enabled);
            buf.method_10814(BarehandState.presetId);
            buf.writeBoolean(BarehandState.includeNonWeaponItems);
            buf.writeDouble(BarehandState.attackSpeedMultiplier);
            buf.writeDouble(BarehandState.attackRange);
            List<String> excluded = BarehandState.excludedItems;
            buf.method_10804(excluded.size());
            for (String entry : excluded) {
                buf.method_10814(entry);
            }
            sender.sendPacket(CHANNEL, buf);
        });
    }
}
