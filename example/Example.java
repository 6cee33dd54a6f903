/*
 * Drives the host end to end: main launches the loader, starts a server, gives a new player the
 * stacks that stack builds from the last two arguments, ticks three times, then prints what each
 * hand and the player's attributes resolve to. The reads come after the ticks so that every server
 * tick listener has run first.
 */
import java.nio.file.Path;

import net.bettercombat.api.WeaponAttributes;
import net.bettercombat.api.client.AttackRangeExtensions;
import net.bettercombat.logic.PlayerAttackHelper;
import net.bettercombat.logic.WeaponRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Plays the host: the loader starts the mods on the class path as a client would, a server starts in
 * run/world, a player joins holding the items that the two last arguments name (main hand, off hand),
 * the server ticks, and what Better Combat and the attributes answer for the player is printed.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // Must come first: it constructs the mods and posts the registry and attribute events that
        // the lookups below rely on.
        FMLLoader.launch(Dist.CLIENT);
        MinecraftServer server = new MinecraftServer(Path.of("run", "world"));
        server.start();
        ServerPlayer player = new ServerPlayer();
        // Only the last two arguments count; with fewer than two, args.length - 2 is out of range
        // and main throws.
        player.m_21008_(InteractionHand.MAIN_HAND, stack(args[args.length - 2]));
        player.m_21008_(InteractionHand.OFF_HAND, stack(args[args.length - 1]));
        server.m_6846_().m_11314_().add(player);
        for (int tick = 0; tick < 3; tick++) {
            server.tick();
        }

        describe("main hand", args[args.length - 2], player.m_21205_());
        describe("off hand", args[args.length - 1], player.m_21206_());
        System.out.println("dual wielding: " + PlayerAttackHelper.isDualWielding(player));
        System.out.println("generic.attack_speed = " + player.m_21051_(Attributes.f_22283_).m_22135_());
        for (String id : new String[] {"cytara:barehand_attack_speed", "cytara:barehand_attack_range"}) {
            System.out.println(id + " = " + player.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(ResourceLocation.m_135820_(id))).m_22135_());
        }
        // Only the main hand feeds the range line; null means the item has no Better Combat weapon
        // attributes.
        WeaponAttributes main = WeaponRegistry.getAttributes(player.m_21205_());
        System.out.println("next main-hand attack range: "
                + (main == null ? "none (vanilla attack)" : AttackRangeExtensions.apply(player, main.attackRange())));
    }

    private static ItemStack stack(String id) {
        ResourceLocation location = ResourceLocation.m_135820_(id);
        // Example: 'Bad Id' fails the parse because of the uppercase letters and the space, so
        // location is null, item stays null and the hand gets the empty stack.
        Item item = location == null ? null : ForgeRegistries.ITEMS.getValue(location);
        // minecraft:air is how a caller asks for an empty hand, so it gets no warning.
        if (item == null && !id.equals("minecraft:air")) {
            System.out.println("unknown item '" + id + "': that hand stays empty");
        }
        return item == null ? ItemStack.f_41583_ : new ItemStack(item);
    }

    private static void describe(String hand, String id, ItemStack stack) {
        WeaponAttributes attributes = WeaponRegistry.getAttributes(stack);
        // For an empty stack the text is minecraft:air whatever id was asked for, so a failed
        // lookup shows up here as well.
        System.out.println(hand + ": " + (stack.m_41619_() ? "minecraft:air" : id) + " -> " + (attributes == null ? "none"
                : attributes.category() + ", " + attributes.attacks().length + " attacks, attack range " + attributes.attackRange()));
    }
}
