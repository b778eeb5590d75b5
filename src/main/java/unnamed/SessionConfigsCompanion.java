package unnamed;

/** The companion of {@link SessionConfigs}. */
public final class SessionConfigsCompanion {
}
