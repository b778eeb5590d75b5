package unnamed;

import android.view.View;

/** Where the main screen puts the root view of the layout it chose (the activity's content). */
public interface ScreenContainer {
    void show(View root);
}
