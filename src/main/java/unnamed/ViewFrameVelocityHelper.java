/*
 * Passes a frame content velocity to a view, ignoring platforms that cannot take it.
 */
package unnamed;

import android.view.View;

public abstract class ViewFrameVelocityHelper {
    public static void setFrameVelocity(View view, float f) {
        // A LinkageError, such as a missing method on an older platform, is swallowed, so the call
        // does nothing there.
        try {
            view.setFrameContentVelocity(f);
        } catch (LinkageError linkageError) {
        }
    }
}
