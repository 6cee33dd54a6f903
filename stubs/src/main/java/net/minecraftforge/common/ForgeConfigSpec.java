// Stand-in of Forge's ForgeConfigSpec: what cytara calls, and the host's reading of a TOML file with night-config.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {

    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /**
     * Host: reads the values from the file. A missing or invalid value goes back to its default, and the
     * file is written back with the comments, so a missing file is created.
     */
    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance())
                .preserveInsertionOrder().build()) {
            config.load();
            for (ConfigValue<?> value : values) {
                if (!value.check.test(config.get(value.path))) {
                    config.set(value.path, value.defaultValue);
                }
                config.setComment(value.path, value.comment);
                value.value = config.get(value.path);
            }
            config.save();
        }
    }

    public static class Builder {

        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /** The comment of the next value. */
        public Builder comment(String... lines) {
            comment = " " + String.join("\n ", lines);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue, value -> value instanceof Boolean));
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(new ConfigValue<>(path, defaultValue, value -> defaultValue.getClass().isInstance(value)));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue,
                                                             Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(path, defaultValue,
                    value -> value instanceof List<?> list && list.stream().allMatch(elementValidator)));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            // Unlike Forge, which adds a Range line to a ranged value's comment in the file, this
            // stub writes only the comment it was given.
            return add(new DoubleValue(path, defaultValue, value -> value instanceof Number number
                    && number.doubleValue() >= min && number.doubleValue() <= max));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {

        private final String path;
        private final T defaultValue;
        private final Predicate<Object> check;
        String comment;
        Object value;

        ConfigValue(String path, T defaultValue, Predicate<Object> check) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.check = check;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            // Before load has run, this stub returns null and DoubleValue.get throws
            // NullPointerException, whereas Forge throws IllegalStateException when a value is
            // read before its config is loaded.
            return (T) value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, Boolean defaultValue, Predicate<Object> check) {
            super(path, defaultValue, check);
        }
    }

    /** A number, which TOML may hold as an integer. */
    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, Double defaultValue, Predicate<Object> check) {
            super(path, defaultValue, check);
        }

        @Override
        public Double get() {
            return ((Number) value).doubleValue();
        }
    }
}
