package unnamed;

import android.app.Activity;

/** Told of each activity that an image request manager is made for. */
public interface ActivityRegistrar {
    void onActivityAttached(Activity activity);
}
