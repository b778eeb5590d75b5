package unnamed;

/** An event handed to a {@link BaseDelegate}. */
public interface DelegateEvent {
}
