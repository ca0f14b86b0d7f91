// Stand-in for Forge's ForgeConfigSpec: values in ranges, kept in a TOML file through night-config.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private final Map<String, String> comments = new LinkedHashMap<>();
    private CommentedFileConfig file; // null until loaded

    /** Reads the file, puts the default in place of a missing or wrong value, and writes the file back. */
    public void load(Path path) {
        path.getParent().toFile().mkdirs();
        file = CommentedFileConfig.of(path);
        file.load();
        spec.correct(file);
        comments.forEach(file::setComment);
        file.save();
        file.close();
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String section = "", comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            section = key(name) + ".";
            return this;
        }

        public Builder pop() {
            section = section.substring(0, section.lastIndexOf('.', section.length() - 2) + 1);
            return this;
        }

        public IntValue defineInRange(String name, int def, int min, int max) {
            IntValue value = new IntValue(spec, key(name));
            spec.spec.defineInRange(value.path, def, min, max);
            return value;
        }

        public ForgeConfigSpec build() {
            return spec;
        }

        private String key(String name) {
            if (comment != null) spec.comments.put(section + name, comment);
            comment = null;
            return section + name;
        }
    }

    public record IntValue(ForgeConfigSpec spec, String path) {
        /**
         * Before load, file is null and this throws NullPointerException; Forge instead throws
         * IllegalStateException for a config read before it is loaded.
         */
        public Integer get() {
            return spec.file.get(path);
        }
    }
}
