package unnamed;

import android.view.View;

/**
 * Measures children and the padded area along one layout orientation (horizontal or vertical).
 */
public abstract class OrientationMetrics {
    /**
     * Total space at the last completed layout; Integer.MIN_VALUE while unknown.
     */
    public int lastTotalSpace = Integer.MIN_VALUE;

    public abstract int startAfterPadding();

    public abstract int endAfterPadding();

    public abstract int totalSpace();

    public abstract int decoratedStart(View view);

    public abstract int decoratedEnd(View view);

    public abstract int decoratedMeasurement(View view);
}
