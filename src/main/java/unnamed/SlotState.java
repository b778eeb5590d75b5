/*
 * Mutable slot state: a fixed capacity plus a value, ready and closed flags.
 */
package unnamed;

public final class SlotState {
    public final int capacity;
    public SlotValue value;
    public boolean ready;
    public boolean closed;

    public SlotState(int capacity) {
        this.capacity = capacity;
    }
}
