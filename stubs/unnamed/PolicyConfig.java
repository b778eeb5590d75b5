package unnamed;

/** Stand-in for the Crashlytics feature flags of the settings: collect reports, ANRs, build ids. */
public final class PolicyConfig {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public PolicyConfig(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
