package unnamed;

/** The state a connection ended in, as a short text (see {@link GoAwayStatus}). */
public interface ConnectionStatus {
    String describe();
}
