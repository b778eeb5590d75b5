/*
 * Holds per-node state: two nine-float matrices, a layer, flags, a weight and a small identity set
 * of nc listeners. Nodes sort by sortKey. resolve and notifyReplaced each call every listener
 * registered at that moment and then empty the set. reset returns most fields to their starting
 * values.
 */
package unnamed;

import java.util.Arrays;

public final class ListenerNode implements Comparable {
    public final float[] matrix;
    public final float[] savedMatrix;
    public boolean dirty;
    public int layer;
    public nc[] listeners;
    public int listenerCount;
    public int generation;
    public float weight;
    public int sortKey;
    public int lastIndex;
    public int flags;
    public boolean resolved;

    public ListenerNode(int depth) {
        this.sortKey = -1;
        this.lastIndex = -1;
        this.flags = 0;
        this.resolved = false;
        this.matrix = new float[9];
        this.savedMatrix = new float[9];
        this.listeners = new nc[16];
        this.listenerCount = 0;
        this.generation = 0;
        this.layer = depth;
    }

    @Override
    public final int compareTo(Object obj) {
        // Orders ascending by sortKey through subtraction; keys 3 and 7 give -4, so the node keyed
        // 3 comes first.
        return this.sortKey - ((ListenerNode) obj).sortKey;
    }

    public final void addListener(nc nc) {
        int i = 0;
        while (true) {
            int i2 = this.listenerCount;
            if (i >= i2) {
                // A listener already present, matched by reference, returned early above;
                // otherwise a full array doubles, from 16 slots to 32 on the seventeenth listener.
                if (i2 >= this.listeners.length) {
                    this.listeners = Arrays.copyOf(this.listeners, this.listeners.length * 2);
                }
                this.listeners[this.listenerCount] = nc;
                this.listenerCount++;
                return;
            } else if (this.listeners[i] != nc) {
                i++;
            } else {
                return;
            }
        }
    }

    public final void removeListener(nc nc) {
        int i = this.listenerCount;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.listeners[i2] == nc) {
                // Shifts later listeners left over the match and keeps their order: removing b
                // from [a, b, c] leaves [a, c] with count 2, and the old last slot keeps its
                // reference.
                while (i2 < i - 1) {
                    nc[] ncArr = this.listeners;
                    ncArr[i2] = ncArr[i2 + 1];
                    i2++;
                }
                this.listenerCount--;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        return this.sortKey + "";
    }

    public final void resolve(ph1 ph1, float f) {
        this.weight = f;
        this.resolved = true;
        int i = this.listenerCount;
        this.lastIndex = -1;
        for (int i2 = 0; i2 < i; i2++) {
            // The count is read once before the loop and zeroed afterwards; the array slots are
            // not set to null here.
            this.listeners[i2].h(ph1, this, false);
        }
        this.listenerCount = 0;
    }

    public final void notifyReplaced(ph1 ph1, nc nc) {
        int i = this.listenerCount;
        for (int i2 = 0; i2 < i; i2++) {
            this.listeners[i2].i(ph1, nc, false);
        }
        this.listenerCount = 0;
    }

    public final void reset() {
        // reset sets layer to 5 rather than the constructor's depth, and it clears savedMatrix but
        // leaves matrix as it is.
        this.layer = 5;
        this.flags = 0;
        this.sortKey = -1;
        this.lastIndex = -1;
        this.weight = 0.0f;
        this.resolved = false;
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners[i] = null;
        }
        this.listenerCount = 0;
        this.generation = 0;
        this.dirty = false;
        Arrays.fill(this.savedMatrix, 0.0f);
    }
}
