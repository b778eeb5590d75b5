/*
 * Defines a zero default. Its static block reads FeatureRegistry.ENTRY, which forces that class to
 * load first.
 */
package unnamed;

public abstract class FlagConstants {
    
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        FlagEntry entry = FeatureRegistry.ENTRY;
    }
}
