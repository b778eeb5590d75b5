package unnamed;

/** The host whose events a {@link BaseDelegate} handles. */
public interface DelegateHost {
}
