package unnamed;

/**
 * Stand-in for the ad SDK's request options (the SDK can't be had here): made before an
 * interstitial is shown, it carries nothing, since no ad is loaded.
 */
public final class AdOptions {
}
