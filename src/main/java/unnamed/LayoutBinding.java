package unnamed;

import android.view.View;

/** A view binding: the views of one inflated layout, reached through its root. */
public interface LayoutBinding {
    View getRoot();
}
