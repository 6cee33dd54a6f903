/*
 * Installs a client receiver that reads the server-pushed settings off the config channel, copies
 * them into the shared BarehandState fields and rebuilds the held-item filter from the exclusion
 * list. A disconnect handler calls Config.applyLocal() so the next session starts from local
 * values. Nothing is received until register() has been called.
 */
package com.cytara.client;

import com.cytara.BarehandState;
import com.cytara.Config;
import com.cytara.ConfigSync;
import com.cytara.HeldItemFilter;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/**
 * Receiving end of the server-pushed config. Disconnecting restores the locally
 * loaded config so no server setting carries over into the next session.
 */
public final class ClientConfigSync {
    private ClientConfigSync() {
    }

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(ConfigSync.CHANNEL, (client, handler, buf, responseSender) -> {
            // Values are read in the fixed order the sender writes them; changing the order on
            // either side misaligns every later field.
            boolean enabled = buf.readBoolean();
            String presetId = buf.method_19772();
            boolean includeNonWeaponItems = buf.readBoolean();
            double attackSpeedMultiplier = buf.readDouble();
            double attackRange = buf.readDouble();
            // The count prefixes the exclusion list; a count of zero gives an empty list and no
            // further reads.
            int count = buf.method_10816();
            List<String> excluded = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                excluded.add(buf.method_19772());
            }

            // Parsing runs on the networking callback, but state is written inside client.execute
            // so the client thread sees all fields and the filter reload change together.
            client.execute(() -> {
                BarehandState.enabled = enabled;
                BarehandState.presetId = presetId;
                BarehandState.includeNonWeaponItems = includeNonWeaponItems;
                BarehandState.attackSpeedMultiplier = attackSpeedMultiplier;
                BarehandState.attackRange = attackRange;
                // An unmodifiable copy, so no later reader can alter the received list.
                BarehandState.excludedItems = List.copyOf(excluded);
                HeldItemFilter.reload(BarehandState.excludedItems);
            });
        });

        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> Config.applyLocal());
    }
}
