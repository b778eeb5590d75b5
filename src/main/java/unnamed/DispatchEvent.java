package unnamed;

/**
 * An event that a card (CardState) hands to its holder, which posts it to its handler for
 * dispatch (WorkerTask type 25, TypedHolder.scheduleDispatch).
 */
public final class DispatchEvent {
}
