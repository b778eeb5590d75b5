package unnamed;

/**
 * A state as it stood at one version: its value (null while there is none). ProgressState holds
 * read data, FailureState a failed read, TerminalState the end of the store.
 */
public class StateSnapshot {
    public final Object value;

    public final int version;

    public StateSnapshot(Object value, int version) {
        this.value = value;
        this.version = version;
    }
}
