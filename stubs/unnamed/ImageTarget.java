package unnamed;

import android.view.View;

/** Stand-in for Glide's view target as a transition sees it: the view the image is shown in (Glide keeps the field protected). */
public final class ImageTarget {
    public final View view;

    public ImageTarget(View view) {
        this.view = view;
    }
}
