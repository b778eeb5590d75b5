/*
 * Supplies ports and randomness from the calling thread's ThreadLocalRandom for BasePortSource.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomPortSource extends BasePortSource {
    @Override // unnamed.BasePortSource
    public final int nextPort() {
        // The upper bound is exclusive, so ports fall between 5501 and 5509.
        return ThreadLocalRandom.current().nextInt(5501, 5510);
    }

    @Override // unnamed.BasePortSource
    public final Random random() {
        return ThreadLocalRandom.current();
    }
}
