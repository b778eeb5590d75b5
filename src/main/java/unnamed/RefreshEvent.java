package unnamed;

/** Asks the main card to redraw its views from the model it holds; it carries no data. */
public final class RefreshEvent {
    public static final RefreshEvent INSTANCE = new RefreshEvent();
}
