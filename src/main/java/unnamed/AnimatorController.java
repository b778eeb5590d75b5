/*
 * Singleton that forwards seek and reverse requests straight to a given AnimatorSet and keeps no
 * state of its own.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorController {
    public static final AnimatorController INSTANCE = new AnimatorController();

    public final void seekTo(AnimatorSet animatorSet, long j) {
        animatorSet.setCurrentPlayTime(j);
    }

    public final void reverse(AnimatorSet animatorSet) {
        animatorSet.reverse();
    }
}
