package unnamed;

/**
 * A sink for the screen's actions and the service's events: each value handed to it (a click's
 * item, a routed action, a lifecycle event, a state snapshot) is handled in [handle].
 */
public interface UiActionHandler {
    void handle(Object value);
}
