/*
 * Holds one ViewUpdater reference, set once at construction.
 */
package unnamed;

public final class StateHolder {
    public final ViewUpdater state;

    public StateHolder(ViewUpdater state) {
        this.state = state;
    }
}
