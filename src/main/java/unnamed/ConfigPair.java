/*
 * Immutable holder that pairs a Config with a ParentRef; the constructor takes the parent first,
 * then the config.
 */
package unnamed;

import unnamed.CoreModule.Config;

public final class ConfigPair {
    public final Config config;
    public final ParentRef parent;

    public ConfigPair(ParentRef parentRef, Config config) {
        this.config = config;
        this.parent = parentRef;
    }
}
