package unnamed;

import android.animation.ValueAnimator;

/**
 * Moves a ShimmerDrawable's sweep with its animator: each frame stores the animated value as the
 * drawable's progress and redraws it.
 */
public final class ShimmerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ShimmerDrawable drawable;

    public ShimmerUpdateListener(ShimmerDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.drawable.progress = (Float) animation.getAnimatedValue();
        this.drawable.invalidateSelf();
    }
}
