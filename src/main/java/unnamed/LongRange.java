/*
 * Immutable holder of a lower and an upper long bound; their order is not checked.
 */
package unnamed;

public final class LongRange {
    public final long lowerBound;
    public final long upperBound;

    public LongRange(long lowerBound, long upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
