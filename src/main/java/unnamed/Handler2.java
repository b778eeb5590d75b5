/*
 * Base type for receivers that take a ServiceEvent through onEvent.
 */
package unnamed;

public abstract class Handler2 {
    public abstract void onEvent(ServiceEvent event);
}
