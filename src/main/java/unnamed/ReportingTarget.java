/*
 * Enumerates three targets to which reports can be directed.
 */
package unnamed;

public enum ReportingTarget {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
