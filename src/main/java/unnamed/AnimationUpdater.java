/*
 * Pushes each ValueAnimator frame to one of two targets chosen by the constructor. Kind 0 copies
 * the animated float into a ShimmerDrawable's progress and redraws it. Kind 1 invalidates the
 * parent of the view held by the overlay animation's owner.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimationUpdater(final ShimmerDrawable drawable) {
        this.kind = 0;
        this.target = drawable;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // Progress falls back to 0 when the animator reports no value or a value that is not a
        // Float, such as an Integer.
        float f = 0.0f;
        switch (this.kind) {
            case 0:
                Object obj = animation.getAnimatedValue();
                ShimmerDrawable shimmerDrawable = (ShimmerDrawable) this.target;
                Float animatedFloat;
                if (obj instanceof Float) {
                    animatedFloat = (Float) obj;
                } else {
                    animatedFloat = null;
                }
                if (animatedFloat != null) {
                    f = animatedFloat.floatValue();
                }
                shimmerDrawable.progress = f;
                shimmerDrawable.invalidateSelf();
                return;
            // Only the second constructor sets kind 1, so this branch handles overlay animations;
            // it redraws the parent of the owner's view, not the view itself.
            default:
                ((View) ((OverlayHost) ((OverlayAnimation) this.target).owner).view.getParent()).invalidate();
                return;
        }
    }

    public AnimationUpdater(final OverlayAnimation animation, final View view) {
        this.kind = 1;
        this.target = animation;
    }

}
