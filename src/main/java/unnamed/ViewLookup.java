package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Finds a layout's views by id, as a view binding does. */
public final class ViewLookup {

    /** The first view with the id among the children of root and their descendants, or null. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }
}
