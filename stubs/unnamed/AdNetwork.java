package unnamed;

/** Stand-in for the ad networks the ad service knows (the ad SDK can't be had here). */
public enum AdNetwork {
    AppOdeal
}
