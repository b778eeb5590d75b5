package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The hosts that take back events, in the order they registered. */
public final class OnBackCallbackRegistry {
    private final List<ComponentHost> hosts = new CopyOnWriteArrayList<>();

    /** Adds host; a host already registered is not added twice. */
    public void register(ComponentHost host) {
        if (!hosts.contains(host)) {
            hosts.add(host);
        }
    }
}
