/*
 * Declares a boolean measurement flag for uploading when backgrounded, defaulting to false.
 */
package unnamed;

public final class SgtmFlags {

    
    public static final BooleanFlag UPLOAD_ON_BACKGROUNDED =
            FlagFactory.INSTANCE.booleanFlag("measurement.sgtm.client.upload_on_backgrounded.dev", false);
}
