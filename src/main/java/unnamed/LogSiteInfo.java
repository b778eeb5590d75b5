package unnamed;

/** Type of a log site (class, method, line and file, given by LogSite); it declares no members of its own. */
public interface LogSiteInfo {
}
