// Stand-in for the Bukkit API: a configuration read by dotted paths, with defaults behind it.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {
    protected Map<String, Object> values = new LinkedHashMap<>();
    protected FileConfiguration defaults;
    protected boolean copyDefaults;

    public class Options {
        /** With true, saving writes the defaults that the values lack. */
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }

    public Options options() {
        return new Options();
    }

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    /** The list at a dotted path such as "feed.message", from the defaults when it is missing. */
    public List<String> getStringList(String path) {
        Object value = get(values, path);
        if (value == null && defaults != null) {
            value = get(defaults.values, path);
        }
        List<String> list = new ArrayList<>();
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    private static Object get(Object value, String path) {
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public abstract void save(File file) throws IOException;
}
