/*
 * Groups animators over views so they start and cancel together. start pushes the shared duration,
 * interpolator and update runnable into each item and starts its view's animation. cancel finishes
 * each item. The started flag makes a repeated start or cancel do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class ViewAnimationGroup {
    public Interpolator interpolator;
    public AnimationListener listener;
    public final ArrayList animators;
    public final UpdateRunnable updateRunnable;
    public boolean started;
    /**
     * -1 means unset; only values of zero or more are applied.
     */
    public long duration = -1L;

    public ViewAnimationGroup() {
        this.updateRunnable = new UpdateRunnable(this);
        this.animators = new ArrayList();
    }

    public final void cancel() {
        if (this.started) {
            ArrayList list = this.animators;
            int size = list.size();
            int i = 0;
            while (i < size) {
                AnimatorHolder item = (AnimatorHolder) list.get(i);
                i++;
                item.finish();
            }
            this.started = false;
        }
    }

    public final void start() {
        if (!this.started) {
            ArrayList list = this.animators;
            int size = list.size();
            int i = 0;
            while (i < size) {
                AnimatorHolder item = (AnimatorHolder) list.get(i);
                i++;
                long duration = this.duration;
                if (duration >= 0) {
                    item.setDuration(duration);
                }
                Interpolator interpolator = this.interpolator;
                if (interpolator != null) {
                    // item.view may yield null; such an item gets no interpolator and no start.
                    View view = (View) item.view.get();
                    if (view != null) {
                        view.animate().setInterpolator(interpolator);
                    }
                }

                // The shared runnable is attached only when a listener is set.
                if (this.listener != null) {
                    item.setUpdateListener(this.updateRunnable);
                }
                View view = (View) item.view.get();
                if (view != null) {
                    view.animate().start();
                }
            }
            // Set after the loop, so an item added later isn't started until cancel and start run
            // again.
            this.started = true;
        }
    }
}
