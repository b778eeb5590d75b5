package unnamed;

public final class SgtmFlags {

    
    /**
     * Boolean flag that is off by default.
     */
    public static final MeasurementFlag UPLOAD_ON_BACKGROUNDED =
            FlagRegistry.BUILDER.createBoolean("measurement.sgtm.client.upload_on_backgrounded.dev", false);
}
