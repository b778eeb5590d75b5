package unnamed;

/**
 * Stand-in for Glide's Options, the options of one load, under the name the code uses; the code
 * reads none of them.
 */
public final class LoadOptions {
}
