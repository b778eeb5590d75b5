package unnamed;

/**
 * Stand-in for WorkManager's NetworkRequestCompat: the platform NetworkRequest a constraint asks
 * for, or null for none beyond the network type.
 */
public final class NetworkRequestSpec {
    public final Object networkRequest;

    public NetworkRequestSpec(Object networkRequest) {
        this.networkRequest = networkRequest;
    }
}
