/*
 * Holds one boolean flag, created through FlagFactory with its key and true at class
 * initialisation.
 */
package unnamed;

final public class MeasurementFlags2 {
    public static final BooleanFlag BACKGROUND_ENGAGEMENT_FIX_FLAG = FlagFactory.INSTANCE.booleanFlag("measurement.client.sessions.enable_fix_background_engagement", true);
}
