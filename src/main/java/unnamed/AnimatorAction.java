package unnamed;

import android.animation.Animator;

/** Posted to the main looper to start (kind 0) or cancel (kind 1) an animator from another thread. */
public final class AnimatorAction implements Runnable {
    public final Animator animator;
    public final int kind;

    public AnimatorAction(Animator animator, int kind) {
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            animator.start();
        } else {
            animator.cancel();
        }
    }
}
