package unnamed;

/**
 * One target that a transport pipeline is built for, with the slot it fills: 0 the address the
 * first connection goes to (a ServerAddress, or a payload request sent over it), 1 the host name
 * the HTTP transports and the payload name, 2 the TLS server name (SNI).
 */
public final class RouteTarget {
    public final Object target;
    public final int slot;

    public RouteTarget(Object target) {
        this(target, 0);
    }

    public RouteTarget(Object target, int slot) {
        this.target = target;
        this.slot = slot;
    }
}
