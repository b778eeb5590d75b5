package unnamed;

/**
 * Holds a boolean flag registered under an opaque identifier, defaulting to off.
 */
public final class FeatureFlags {
    public static final Flag EXPERIMENT_FLAG = FlagRegistry.factory.booleanFlag("45752928", false);
}
