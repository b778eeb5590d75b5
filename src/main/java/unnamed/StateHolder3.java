/*
 * Holds state references in one of two setups. Built from a StateSource, it seeds a StateValue, a
 * SessionHelper cache and an empty list, then subscribes. Built from a StateOwner, it stores only
 * the owner.
 */
package unnamed;

import java.util.ArrayList;

public final class StateHolder3 {
    public final Object sourceRef;
    public volatile Object stateRef;
    public volatile Object cacheRef;

    public StateHolder3(StateSource source) {
        StateValue initial = new StateValue();
        SessionHelper cache = new SessionHelper(28);
        stateRef = initial;
        sourceRef = new ArrayList();
        cacheRef = cache;
        StateSubscriber observer = new StateSubscriber(this);
        // Subscribing last means the subscriber, bound to this holder, sees all three fields
        // already set.
        source.subscribe(observer);
    }

    public StateHolder3(StateOwner stateOwner) {
        // stateRef and cacheRef stay null on this path.
        sourceRef = stateOwner;
    }
}
