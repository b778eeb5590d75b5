/*
 * MetricBase subtype that adds one mutable public long counter.
 */
package unnamed;

public final class Record extends MetricBase {

    public long counter;
}
