/*
 * Declares one boolean flag through the shared FlagFactory, defaulting to false.
 */
package unnamed;

public final class MeasurementFlags3 {
    public static final BooleanFlag removeConflictingFirstPartyApis = FlagFactory.INSTANCE.booleanFlag("measurement.remove_conflicting_first_party_apis.dev", false);
}
