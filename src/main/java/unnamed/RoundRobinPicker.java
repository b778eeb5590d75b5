/*
 * Spreads picks over a non-empty list of pickers in turn using a shared counter, and delegates
 * each pick to the chosen picker. Equality needs the same counter object and the same pickers. The
 * hash is the sum of the pickers' hashes, so it does not depend on list order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class RoundRobinPicker extends SubchannelPicker {
    public final AtomicInteger counter;
    public final int hash;
    public final ArrayList pickers;

    /**
     * The counter is used as given, so pickers built with the same AtomicInteger continue one
     * shared rotation.
     */
    public RoundRobinPicker(ArrayList arrayList, AtomicInteger atomicInteger) {
        Checks.checkArgumentMessage("empty list", !arrayList.isEmpty());
        this.pickers = arrayList;
        this.counter = atomicInteger;
        int size = arrayList.size();
        int i = 0;
        int index = 0;
        while (index < size) {
            Object picker = arrayList.get(index);
            index++;
            i += ((SubchannelPicker) picker).hashCode();
        }
        this.hash = i;
    }

    @Override
    public final PickResult pick(PickContext pickContext) {
        // Masking the sign bit keeps the index non-negative after the counter wraps past
        // Integer.MAX_VALUE; with 3 pickers, counter values 0, 1, 2, 3 pick indexes 0, 1, 2, 0.
        int andIncrement = this.counter.getAndIncrement() & Integer.MAX_VALUE;
        ArrayList arrayList = this.pickers;
        return ((SubchannelPicker) arrayList.get(andIncrement % arrayList.size())).pick(pickContext);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RoundRobinPicker) {
            RoundRobinPicker roundRobinPicker = (RoundRobinPicker) obj;
            ArrayList arrayList = roundRobinPicker.pickers;
            // The size check and the HashSet containment check ignore order, and the cheap hash
            // and counter checks reject most unequal pickers first.
            if (roundRobinPicker == this || (this.hash == roundRobinPicker.hash && this.counter == roundRobinPicker.counter && this.pickers.size() == arrayList.size() && new HashSet(this.pickers).containsAll(arrayList))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        ToStringHelper toStringHelper = new ToStringHelper(RoundRobinPicker.class.getSimpleName());
        toStringHelper.add(this.pickers, "subchannelPickers");
        return toStringHelper.toString();
    }
}
