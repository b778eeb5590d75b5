package unnamed;

/** Stand-in for the ad service's timer settings (the ad SDK can't be had here): there are no ads to time. */
public final class AdsTimerConfig {
}
