/*
 * Holds one boolean flag, registered under a numeric key with a default of false.
 */
package unnamed;

public final class FeatureFlags {
    public static final BooleanFlag EXPERIMENT_FLAG = FlagFactory.INSTANCE.booleanFlag("45752928", false);
}
