package com.cytara;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.bettercombat.api.WeaponAttributes;
import net.bettercombat.logic.WeaponRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Boots the stand-in host as the example does: the loader starts the mod as a client would, a server starts
 * in a new world, with {@code config} as its cytara-server.toml unless {@code null}, and one player joins.
 */
final class TestHost {

    /**
     * This is shared by every test in a class, and each start replaces it.
     */
    static ServerPlayer player;
    private static MinecraftServer server;
    private static Path configFile;

    private TestHost() {
    }

    static void start(String config) throws Exception {
        // Each start gets a fresh temporary world, so a config from an earlier start never carries
        // over.
        Path world = Files.createTempDirectory("world");
        // MinecraftServer.start reads the server configs from this folder of the world.
        configFile = world.resolve("serverconfig/cytara-server.toml");
        Files.createDirectories(configFile.getParent());
        // With null no file is written, so every value starts at its default.
        if (config != null) {
            Files.writeString(configFile, config);
        }
        // The mod is constructed before the server starts, because start loads the configs that
        // the mod registered.
        FMLLoader.launch(Dist.CLIENT);
        server = new MinecraftServer(world);
        server.start();
        player = new ServerPlayer();
        // Adding the player to the player list is how the player joins.
        server.m_6846_().m_11314_().add(player);
    }

    /** Rewrites the config file and has Forge reload it; a value left out goes back to its default. */
    static void reload(String config) {
        try {
            Files.writeString(configFile, config);
            ModConfig.reloadConfigs();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Puts the items in the player's hands, then runs a server tick. */
    static void hold(String mainHand, String offHand) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack(mainHand));
        player.m_21008_(InteractionHand.OFF_HAND, stack(offHand));
        // The tick runs after both hands are set, so end-of-tick handlers see the new items.
        server.tick();
    }

    static WeaponAttributes attributesOf(String item) {
        return WeaponRegistry.getAttributes(stack(item));
    }

    private static ItemStack stack(String item) {
        // Air maps to the shared empty stack, for which getAttributes answers null.
        return item.equals("minecraft:air") ? ItemStack.f_41583_
                : new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(item)));
    }

    /** What is logged while the action runs. */
    static String logOf(Runnable action) {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush writes each print to the buffer at once.
        System.setErr(new PrintStream(log, true));
        try {
            action.run();
        } finally {
            // System.err is restored in finally, so a failing assertion inside the action does not
            // leave it captured.
            System.setErr(err);
        }
        return log.toString();
    }
}
