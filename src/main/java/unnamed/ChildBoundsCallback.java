package unnamed;

import android.view.View;

/** A parent's start/end edges and its children's edges, for bounds checks along one axis. */
public interface ChildBoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
