package com.cytara.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client-only entry point. Registers the extended-reach handling and the
 * receiver for the server-pushed config.
 */
public class BarehandClient implements ClientModInitializer {
    /**
     * Fabric calls this once at client startup; it never runs on dedicated servers.
     */
    @Override
    public void onInitializeClient() {
        BarehandRangeExtension.register();
        ClientConfigSync.register();
    }
}
