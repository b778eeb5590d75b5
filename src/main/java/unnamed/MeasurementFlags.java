/*
 * Declares one boolean measurement flag, off unless set otherwise.
 */
package unnamed;

public final class MeasurementFlags {
    public static final BooleanFlag sessionStitchingFlag = FlagFactory.INSTANCE.booleanFlag("measurement.session_stitching_token_enabled", false);
}
