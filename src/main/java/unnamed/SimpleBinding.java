package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of a one-text row (item_category: a category header); kind tells the layouts apart. */
public final class SimpleBinding implements LayoutBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final TextView label;
    public final int kind;

    public SimpleBinding(LinearLayout root, LinearLayout container, TextView label, int kind) {
        this.root = root;
        this.container = container;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
