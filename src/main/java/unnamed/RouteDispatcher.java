/*
 * Sends a route's action to one of two handlers, chosen by route kind. First it checks the current
 * session attributes; when they deny that kind, fallbackHandler receives the kind and the action
 * instead.
 */
package unnamed;

public final class RouteDispatcher {
    public final DispatchTask provider;
    public final ServiceActionFunction fallbackHandler;
    public final UiActionHandler primarySink;
    public final UiActionHandler secondarySink;

    public RouteDispatcher(AppSupport appSupport, DispatchTask provider, ServiceActionFunction fallbackHandler, UiActionHandler primarySink, UiActionHandler secondarySink) {
        this.provider = provider;
        this.fallbackHandler = fallbackHandler;
        this.primarySink = primarySink;
        this.secondarySink = secondarySink;
    }

    public final void route(Route route) {
        // The provider is called on every route, so permissions are read fresh each time.
        Attributes session = (Attributes) this.provider.invoke();
        RouteKind kind = route.kind;
        int ordinal = kind.ordinal();
        AttrKey key;

        // Ordinal 0 checks PRIMARY_ALLOWED and ordinal 1 checks SECONDARY_ALLOWED. Any other kind
        // goes to Fail.noMatch and nothing is dispatched.
        if (ordinal == 0) {
            key = AttrKey.PRIMARY_ALLOWED;
        } else {
            if (ordinal != 1) {
                Fail.noMatch();
                return;
            }
            key = AttrKey.SECONDARY_ALLOWED;
        }

        // A null session skips the check and lets the action through. Example: a session whose
        // SECONDARY_ALLOWED is false blocks a kind with ordinal 1, which then goes to
        // fallbackHandler.
        boolean blocked = session != null && !((Boolean) session.get(key)).booleanValue();
        String action = route.action;

        if (blocked) {
            this.fallbackHandler.invoke(kind, action);
            return;
        }

        // Branches on the same ordinal again to pick the handler: 0 goes to primarySink and 1 to
        // secondarySink.
        ordinal = kind.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                this.secondarySink.handle(action);
                return;
            }
            Fail.noMatch();
            return;
        }
        primarySink.handle(action);
    }
}
