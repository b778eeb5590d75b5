package unnamed;

/** Base of the metric records (Record adds its counter). */
public abstract class MetricBase {
}
