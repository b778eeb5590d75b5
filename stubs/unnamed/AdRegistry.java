package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ad service's registry of providers by network (the ad SDK can't be had here):
 * none is registered, so the empty provider (no ad) is used.
 */
public final class AdRegistry {
    public static final ConcurrentHashMap<AdNetwork, AdsProvider> providers = new ConcurrentHashMap<>();

    private AdRegistry() {
    }
}
