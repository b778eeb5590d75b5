package unnamed;

/**
 * Base of the compliance data attached to a logged event.
 */
public abstract class ComplianceDataBase {
}
