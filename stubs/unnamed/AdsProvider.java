package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the ad service (its SDK can't be had here): it shows no ad. Its initialization has
 * nothing to load, so it reports itself initialized at once.
 */
public class AdsProvider {
    public void initialize(Function0 onInitialized) {
        onInitialized.invoke();
    }
}
