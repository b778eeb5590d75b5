/*
 * Implements Listener with no members of its own, so only what the interface defines applies.
 */
package unnamed;

public final class NoOpListener implements Listener {
}
