/*
 * Records where a layout pass should start: an adapter position, a pixel coordinate along the
 * orientation, and whether filling runs from the end. The coordinate comes through the
 * OrientationMetrics helper, either from padding alone or from a child view's decorated bounds.
 * reset returns the record to an invalid state, with Integer.MIN_VALUE as the unset coordinate.
 * orientationHelper must be set before either assign method runs.
 */
package unnamed;

import android.view.View;

public final class AnchorInfo {
    public OrientationMetrics orientationHelper;
    public int position;
    public int coordinate;
    public boolean layoutFromEnd;
    public boolean valid;

    public AnchorInfo() {
        reset();
    }

    /**
     * When laying out from the end, the anchor sits at the end edge inside padding; otherwise it
     * sits at the start edge inside padding.
     */
    public final void assignCoordinateFromPadding() {
        this.coordinate = this.layoutFromEnd ? this.orientationHelper.endAfterPadding() : this.orientationHelper.startAfterPadding();
    }

    /**
     * Anchors to the view's current edge. If total space shrank since the last layout, the
     * coordinate is shifted so the child stays inside the padded area, by no more than the margin
     * the child had on the other side.
     */
    public final void assignFromViewAndKeepVisibleRect(View view, int position) {
        OrientationMetrics helper = this.orientationHelper;
        // Integer.MIN_VALUE marks an unknown previous total space
        int spaceChange;
        if (Integer.MIN_VALUE == helper.lastTotalSpace) {
            spaceChange = 0;
        } else {
            spaceChange = helper.totalSpace() - helper.lastTotalSpace;
        }
        // With unchanged or grown space the view edge is used directly; from the end, the growth
        // is added, e.g. end 900 with 100 more space gives coordinate 1000.
        if (spaceChange >= 0) {
            if (this.layoutFromEnd) {
                int end = this.orientationHelper.decoratedEnd(view);
                OrientationMetrics current = this.orientationHelper;
                this.coordinate = (Integer.MIN_VALUE != current.lastTotalSpace ? current.totalSpace() - current.lastTotalSpace : 0) + end;
            } else {
                this.coordinate = this.orientationHelper.decoratedStart(view);
            }
            this.position = position;
            return;
        }
        this.position = position;
        if (this.layoutFromEnd) {
            // The gap the view's end had to the padded end before the change; spaceChange is
            // negative here, so subtracting it adds the shrink. Example: endAfterPadding 800,
            // spaceChange -200, end 900 gives margin 100 and coordinate 700.
            int previousEndMargin = this.orientationHelper.endAfterPadding() - spaceChange - this.orientationHelper.decoratedEnd(view);
            this.coordinate = this.orientationHelper.endAfterPadding() - previousEndMargin;
            if (previousEndMargin > 0) {
                int childSize = this.orientationHelper.decoratedMeasurement(view);
                int estimatedChildStart = this.coordinate - childSize;
                int startPadding = this.orientationHelper.startAfterPadding();
                // Space between the estimated start and the start bound, where a view already past
                // the start padding moves that bound back by its overhang.
                int startMargin = estimatedChildStart - (Math.min(this.orientationHelper.decoratedStart(view) - startPadding, 0) + startPadding);
                if (startMargin < 0) {
                    // An estimated start before the bound pushes the coordinate forward by the
                    // overflow, capped at the previous end margin.
                    this.coordinate = Math.min(previousEndMargin, -startMargin) + this.coordinate;
                    return;
                }
            }
        } else {
            int childStart = this.orientationHelper.decoratedStart(view);
            int startMargin = childStart - this.orientationHelper.startAfterPadding();
            this.coordinate = childStart;
            if (startMargin > 0) {
                int estimatedEnd = this.orientationHelper.decoratedMeasurement(view) + childStart;
                int previousEndMargin = this.orientationHelper.endAfterPadding() - spaceChange - this.orientationHelper.decoratedEnd(view);
                // Negative when the child, kept at its current start, would run past the padded
                // end; a negative previous end margin widens that limit.
                int endMargin = this.orientationHelper.endAfterPadding() - Math.min(0, previousEndMargin) - estimatedEnd;
                if (endMargin < 0) {
                    // Pulls the coordinate back by the overflow, capped by startMargin, so the
                    // coordinate never drops below startAfterPadding.
                    this.coordinate -= Math.min(startMargin, -endMargin);
                }
            }
        }
    }

    public final void reset() {
        this.position = -1;
        // Integer.MIN_VALUE marks the coordinate as unset.
        this.coordinate = Integer.MIN_VALUE;
        this.layoutFromEnd = false;
        this.valid = false;
    }

    @Override
    public final String toString() {
        return "AnchorInfo{mPosition=" + this.position + ", mCoordinate=" + this.coordinate + ", mLayoutFromEnd=" + this.layoutFromEnd + ", mValid=" + this.valid + '}';
    }
}
