package unnamed;

/** An action to route, and the kind of sink it is meant for (see {@link RouteDispatcher}). */
public final class Route {
    public final RouteKind kind;
    public final String action;

    public Route(RouteKind kind, String action) {
        this.kind = kind;
        this.action = action;
    }
}
