/*
 * Mutable position and length with a fixed orientation code; EMPTY is a shared instance with every
 * value zero.
 */
package unnamed;

import android.view.View;

public final class SpanRange {
    public static final SpanRange EMPTY = new SpanRange(0, 0, 0);
    public int length;
    public final int orientation;
    public int position;

    /**
     * Copies the item view's left edge into position and its top edge into length.
     */
    public void captureView(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        this.position = view.getLeft();
        this.length = view.getTop();
        view.getRight();
        view.getBottom();
    }

    @Override
    public String toString() {
        // Only orientation 0 gets the position and length text; any other orientation uses
        // Object's default string.
        switch (this.orientation) {
            case 0:
                StringBuilder sb = new StringBuilder(SpanRange.class.getSimpleName());
                sb.append("[position = ");
                sb.append(this.position);
                sb.append(", length = ");
                return sb.append(this.length).append("]").toString();
            default:
                return super.toString();
        }
    }

    /**
     * Leaves position and length at zero, and the byte argument is never read.
     */
    public SpanRange(int orientation, byte unused) {
        this.orientation = orientation;
    }

    /**
     * Sets orientation 3 and position 2, with the given length.
     */
    public SpanRange(int length) {
        this.orientation = 3;
        this.position = 2;
        this.length = length;
    }

    public SpanRange(int position, int length, int orientation) {
        this.orientation = orientation;
        this.position = position;
        this.length = length;
    }
}
