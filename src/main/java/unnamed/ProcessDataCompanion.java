package unnamed;

/** The companion of {@link ProcessData}. */
public final class ProcessDataCompanion {
}
