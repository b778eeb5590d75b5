/*
 * Forwarding helper with three roles, chosen by the constructor and stored in mode. Mode 0 serves
 * a PickFirstState owner. Mode 1 serves a Router with a ResolverDelegate built from the given
 * resolver. Mode 2 holds a RoundRobinState in both owner and delegate. pick, updateState and
 * delegate each switch on mode, so owner and delegate must hold the types the matching constructor
 * stored.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class SubchannelStateAdapter extends DelegatingForwarder {
    public final int mode;
    public final Object owner;
    /**
     * Mode 1 holds a ResolverDelegate and mode 2 the RoundRobinState; the mode-0 constructor
     * leaves it unassigned.
     */
    public Object delegate;

    public SubchannelStateAdapter(Router delegate, Resolver nameResolver) {
        super();
        this.mode = 1;
        this.owner = delegate;
        this.delegate = new ResolverDelegate(nameResolver);
    }

    @Override
    public Subchannel pick(SubchannelArgs args) {
        switch (mode) {
            case 1: {
                Router router = (Router) owner;
                HashMap resolvers = router.entries;
                ResolverDelegate resolver = (ResolverDelegate) delegate;
                RouterPicker created = new RouterPicker(
                        router,
                        args,
                        resolver
                );
                List arguments = (List) args.arguments;
                // For a simple route whose first step's first name has an entry, the picker is
                // registered with that entry and notified at once if the entry already has a
                // target. Otherwise it is returned unregistered.
                if (Router.isSimpleRoute(arguments) && resolvers.containsKey(
                        ((RouteStep) arguments.get(0)).names.get(0)
                )) {
                    RouteEntry entry = (RouteEntry) resolvers.get(
                            ((RouteStep) arguments.get(0)).names.get(0)
                    );
                    entry.addTarget(created);
                    if (entry.target != null) {
                        created.onTargetAvailable();
                    }
                }
                return created;
            }
            default:
                return super.pick(args);
        }
    }

    @Override
    public final void updateState(ConnectivityState newState, SubchannelPicker newPicker) {
        switch (mode) {
            case 0: {
                PickFirstState fa = (PickFirstState) owner;
                LoadBalancerBase pendingLb = fa.pendingLb;
                LoadBalancerBase lb = (LoadBalancerBase) delegate;

                // The pending balancer's updates are stored, and the swap happens once its state
                // is anything other than CONNECTING.
                if (lb == pendingLb) {
                    // A pending balancer may exist only while the current one is still READY.
                    Checks.checkStateMessage(
                            "there's pending lb while current lb has been out of READY",
                            fa.currentLbIsReady
                    );
                    fa.state = newState;
                    fa.picker = newPicker;
                    if (newState != ConnectivityState.CONNECTING) {
                        fa.swap();
                    }
                } else if (lb == fa.currentLb) {
                    // Tracks whether the current balancer is ready. If it loses READY while the
                    // pending balancer is not the default, the two swap; otherwise the update
                    // passes to the helper.
                    boolean isReady = newState == ConnectivityState.READY;
                    fa.currentLbIsReady = isReady;
                    if (!isReady && pendingLb != fa.defaultBalancer) {
                        fa.swap();
                    } else {
                        fa.helper.updateState(newState, newPicker);
                    }
                }
                break;
            }
            case 1: {
                ((ResolverDelegate) delegate).updateState(
                        newState,
                        new ResolverPickerWrapper(newPicker, 1)
                );
                break;
            }
            default: {
                RoundRobinState roundRobinState = (RoundRobinState) delegate;
                // A SHUTDOWN state ignores updates; otherwise the new state and picker are stored
                // and the helper is refreshed unless it is closed.
                if (roundRobinState.state != ConnectivityState.SHUTDOWN) {
                    roundRobinState.state = newState;
                    roundRobinState.picker = newPicker;
                    PickerHelper helper = roundRobinState.helper;
                    if (!helper.closed) {
                        helper.refresh();
                    }
                }
                RoundRobinState state = (RoundRobinState) owner;
                // This check runs even when the shutdown check above skipped the update: IDLE on
                // an open parent balancer asks the subchannel to connect again.
                if (!state.parentBalancer.closed && newState == ConnectivityState.IDLE) {
                    state.subchannel.requestConnection();
                }
                break;
            }
        }
    }

    @Override
    public final Resolver delegate() {
        // The forwarding target per mode: the owner's helper, the resolver delegate, or the
        // round-robin helper's channel helper.
        switch (mode) {
            case 0:
                return ((PickFirstState) owner).helper;
            case 1:
                return (ResolverDelegate) delegate;
            default:
                return ((RoundRobinState) delegate).helper.channelHelper;
        }
    }

    public SubchannelStateAdapter(PickFirstState delegate) {
        super();
        this.mode = 0;
        this.owner = delegate;
    }

    public SubchannelStateAdapter(RoundRobinState delegate) {
        super();
        this.mode = 2;
        this.owner = delegate;
        this.delegate = delegate;
    }
}
