// Stand-in of Forge's mod loader (FML): finds the mod files on the class path and starts their mods.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

/**
 * A class path entry holding {@code META-INF/mods.toml} is a mod file; its classes are read with ASM, not
 * loaded, to find the {@code @Mod} and {@code @Mod.EventBusSubscriber} ones.
 */
public final class FMLLoader {

    private static List<Path> classPath;

    private FMLLoader() {
    }

    /**
     * Starts Mixin with the mods' mixin configs, constructs each mod with a mod bus of its own and registers
     * its event bus subscribers of this side, then posts the registry, attribute and (on the client) client
     * setup events to the mod buses.
     */
    public static void launch(Dist dist) throws Exception {
        MixinLaunchService.start();
        List<IEventBus> modBuses = new ArrayList<>();
        for (Path modFile : modFiles()) {
            List<ClassNode> classes = new ArrayList<>();
            for (Path file : files(modFile, ".class")) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                classes.add(node);
            }
            for (ClassNode node : classes) {
                Map<String, Object> mod = annotation(node, "Mod;");
                if (mod == null) {
                    continue;
                }
                String modId = (String) mod.get("value");
                IEventBus modBus = new EventBus();
                modBuses.add(modBus);
                ModLoadingContext.get().setActiveMod(modId, modBus);
                Class.forName(node.name.replace('/', '.')).getConstructor().newInstance();
                for (ClassNode subscriber : classes) {
                    Map<String, Object> subscription = annotation(subscriber, "Mod$EventBusSubscriber;");
                    if (subscription == null || !modId.equals(subscription.getOrDefault("modid", modId))) {
                        continue;
                    }
                    List<?> sides = (List<?>) subscription.get("value");
                    if (sides == null || sides.stream().anyMatch(side -> ((String[]) side)[1].equals(dist.name()))) {
                        boolean onModBus = subscription.get("bus") instanceof String[] bus && bus[1].equals("MOD");
                        (onModBus ? modBus : MinecraftForge.EVENT_BUS).register(Class.forName(subscriber.name.replace('/', '.')));
                    }
                }
            }
        }
        List<Supplier<Object>> events = new ArrayList<>(List.of(RegisterEvent::new, EntityAttributeModificationEvent::new));
        if (dist == Dist.CLIENT) {
            events.add(FMLClientSetupEvent::new);
        }
        for (Supplier<Object> event : events) {
            modBuses.forEach(modBus -> modBus.post(event.get()));
        }
    }

    /** The mixin configs of the mod files: a jar's {@code MixinConfigs} manifest entry, else {@code folderConfigs}. */
    static List<String> mixinConfigs(String folderConfigs) throws IOException {
        List<String> configs = new ArrayList<>();
        for (Path modFile : modFiles()) {
            String names = folderConfigs;
            if (Files.exists(modFile.resolve("META-INF/MANIFEST.MF"))) {
                try (InputStream in = Files.newInputStream(modFile.resolve("META-INF/MANIFEST.MF"))) {
                    names = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                }
            }
            if (names != null) {
                configs.addAll(List.of(names.split(",")));
            }
        }
        return configs;
    }

    /** The text of each {@code data/<namespace>/<path>/...} file of the class path, by {@code namespace:path/...}. */
    public static Map<ResourceLocation, String> listData(String path) {
        Map<ResourceLocation, String> texts = new HashMap<>();
        try {
            for (Path root : classPath()) {
                for (Path file : files(root.resolve("data"), "")) {
                    Path id = root.resolve("data").relativize(file);
                    if (id.getNameCount() > 2 && id.getName(1).toString().equals(path)) {
                        texts.put(new ResourceLocation(id.getName(0).toString(), id.subpath(1, id.getNameCount()).toString()),
                                Files.readString(file));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return texts;
    }

    private static List<Path> modFiles() throws IOException {
        return classPath().stream().filter(root -> Files.exists(root.resolve("META-INF/mods.toml"))).toList();
    }

    /** The roots of the class path's folders and jars, read once the host has set the class path. */
    private static synchronized List<Path> classPath() throws IOException {
        if (classPath == null) {
            classPath = new ArrayList<>();
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                Path path = Path.of(entry);
                if (Files.isRegularFile(path)) {
                    path = FileSystems.newFileSystem(path).getPath("/");
                }
                classPath.add(path);
            }
        }
        return classPath;
    }

    /** The files below the folder, if it exists, whose names end with the suffix. */
    private static List<Path> files(Path folder, String suffix) throws IOException {
        if (!Files.isDirectory(folder)) {
            return List.of();
        }
        try (Stream<Path> walk = Files.walk(folder)) {
            return walk.filter(file -> Files.isRegularFile(file) && file.toString().endsWith(suffix)).toList();
        }
    }

    /**
     * The values of the class's {@code net.minecraftforge.fml.common.<annotation>} as ASM reads them (an enum
     * as {descriptor, name}, an array as a List), or {@code null} when the class lacks it.
     */
    private static Map<String, Object> annotation(ClassNode node, String annotation) {
        for (AnnotationNode found : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
            if (found.desc.equals("Lnet/minecraftforge/fml/common/" + annotation)) {
                Map<String, Object> values = new HashMap<>();
                for (int i = 0; found.values != null && i < found.values.size(); i += 2) {
                    values.put((String) found.values.get(i), found.values.get(i + 1));
                }
                return values;
            }
        }
        return null;
    }
}
