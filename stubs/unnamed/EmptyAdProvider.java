package unnamed;

/**
 * Stand-in for the ad service's empty provider (the ad SDK can't be had here): used when no ad
 * network is registered; it shows no ad.
 */
public final class EmptyAdProvider extends AdsProvider {
    public static final EmptyAdProvider INSTANCE = new EmptyAdProvider();

    private EmptyAdProvider() {
    }
}
