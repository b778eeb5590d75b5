package unnamed;

import androidx.collection.SimpleArrayMap;

/**
 * Stand-in for Phenotype's hermetic file overrides: the flag values that a debug build's
 * overrides file sets, by package and flag name.
 */
public final class FileOverrides {
    public final SimpleArrayMap flagsByPackage;

    public FileOverrides(SimpleArrayMap flagsByPackage) {
        this.flagsByPackage = flagsByPackage;
    }

    /** The value set for the flag, or null where the file sets none. */
    public String get(String packageName, String flagName) {
        SimpleArrayMap flags = (SimpleArrayMap) flagsByPackage.get(packageName);
        return flags == null ? null : (String) flags.get(flagName);
    }
}
