/*
 * Draws a filled placeholder, either a rectangle or a rounded rectangle, with a diagonal gradient
 * highlight over it. draw starts the animator on first paint, rebuilds the gradient when the size
 * changes, and shifts the shader right by progress times twice the width. The ValueAnimator comes
 * from a SynchronizedLazy and may be null, so every animator path checks for that. start and stop
 * act directly on the main thread and otherwise post to it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

/**
 * Shimmer drawable animated by a single {@link ValueAnimator}.
 */
public final class ShimmerDrawable extends Drawable implements Animatable {

    public final Paint fillPaint;
    public final Paint gradientPaint;
    public final RectF bounds;
    public final float cornerRadius;
    public final int highlightColor;
    public final Matrix shaderMatrix;
    public final long durationMillis;
    /**
     * Read by draw to place the highlight; nothing in this class writes it.
     */
    public float progress;
    public final SynchronizedLazy animatorHolder;

    public ShimmerDrawable(
            float cornerRadius, int baseColor,
            int highlightColor) {
        this.cornerRadius = cornerRadius;
        this.highlightColor = highlightColor;
        this.durationMillis = 1000L;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. fillPaint takes the base color, while gradientPaint
        // gets its colors only from the shader set in updateGradient.
        final Paint paint = new Paint(1);
        paint.setColor(baseColor);
        paint.setStyle(
                Paint.Style.FILL);
        this.fillPaint = paint;
        final Paint paint2 = new Paint(1);
        paint2.setStyle(
                Paint.Style.FILL);
        this.gradientPaint = paint2;
        this.bounds = new RectF();
        this.shaderMatrix =
                new Matrix();
        this.animatorHolder = new SynchronizedLazy(
                new BackgroundTask(1, this));
    }

    @Override
    public final void draw(Canvas canvas) {
        // Empty bounds draw nothing and do not start the animation.
        if (getBounds().isEmpty()) {
            return;
        }
        // The animation starts here, so a drawable that is never drawn and never made visible does
        // not animate.
        if (!isRunning()) {
            start();
        }
        Paint paint = this.gradientPaint;
        final Shader currentShader = paint.getShader();
        RectF rectF = this.bounds;
        // The gradient is rebuilt only when it is missing or when the width or height differs from
        // the cached rectangle.
        if (currentShader == null || rectF.width() != getBounds().width() ||
                rectF.height() != getBounds().height()) {
            rectF.set(getBounds());
            updateGradient(getBounds().width(), getBounds().height());
        }
        final float height = this.cornerRadius;
        Paint paint2 = this.fillPaint;
        final Matrix matrix = this.shaderMatrix;
        // A radius of zero or less draws plain rectangles; otherwise both layers use the same
        // radius.
        if (height <= 0.0f) {
            Paint shimmerPaint = paint;
            canvas.drawRect(rectF, paint2);
            final Shader shader = shimmerPaint.getShader();
            if (shader != null) {
                // The offset spans twice the width. With width 200 and progress 0.5, the shader
                // moves 200 px right, and setTranslate replaces the matrix so offsets never build
                // up across frames.
                final float width = getBounds().width() * 2.0f;
                final float translateX = this.progress * width;
                matrix.reset();
                matrix.setTranslate(translateX, 0.0f);
                shader.setLocalMatrix(matrix);
                canvas.drawRect(rectF, shimmerPaint);
            }
            return;
        }
        Paint paint3 = paint;
        canvas.drawRoundRect(rectF, height, height, paint2);
        final Shader shader = paint3.getShader();
        if (shader != null) {
            final float width = getBounds().width() * 2.0f;
            final float translateX = this.progress * width;
            matrix.reset();
            matrix.setTranslate(translateX, 0.0f);
            shader.setLocalMatrix(matrix);
            canvas.drawRoundRect(rectF, height, height, paint3);
        }
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final boolean isRunning() {
        final ValueAnimator animator = (ValueAnimator) this.animatorHolder.getValue();
        if (animator == null) {
            return false;
        }
        return animator.isRunning();
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.bounds.set(rect);
        updateGradient(rect.width(), rect.height());
    }

    @Override
    public final void setAlpha(int i) {
        this.fillPaint.setAlpha(i);
        this.gradientPaint.setAlpha(i);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.fillPaint.setColorFilter(colorFilter);
        this.gradientPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final boolean setVisible(boolean z, boolean z2) {
        boolean visible = super.setVisible(z, z2);
        // Becoming visible starts the animation and hiding stops it. The return value is still the
        // superclass's changed flag.
        if (z) {
            start();
        } else {
            stop();
        }
        return visible;
    }

    @Override
    public final void start() {
        ValueAnimator animator =
                (ValueAnimator) this.animatorHolder.getValue();
        if (animator == null || animator.isStarted()) {
            return;
        }
        // ValueAnimator runs on the calling thread's Looper, so off the main thread the start is
        // posted to the main looper instead.
        if (ClientUtils.areEqualNullSafe(Looper.myLooper(),
                Looper.getMainLooper())) {
            animator.start();
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new AnimatorAction(animator, 0));
    }

    @Override
    public final void stop() {
        ValueAnimator animator =
                (ValueAnimator) this.animatorHolder.getValue();
        // Only a started animator is cancelled. Off the main thread the animator is posted as
        // AnimatorAction kind 1.
        if (animator == null || !animator.isStarted()) {
            return;
        }
        if (ClientUtils.areEqualNullSafe(Looper.myLooper(),
                Looper.getMainLooper())) {
            animator.cancel();
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new AnimatorAction(animator, 1));
    }

    public final void updateGradient(final float f, final float f2) {
        // Zero or negative sizes keep the previous shader.
        if (f <= 0.0f || f2 <= 0.0f) {
            return;
        }
        // The band is three quarters of the width but never under 40 px. Width 200 gives 150, and
        // width 40 gives 30, raised to 40.
        float shimmerWidth = f * 0.75f;
        if (shimmerWidth < 40.0f) {
            shimmerWidth = 40.0f;
        }
        // Ending at 35% of the height tilts the band. Both edge stops are 16777215, white with
        // zero alpha, so only the middle shows highlightColor, and CLAMP keeps the area past the
        // band transparent.
        final LinearGradient gradient =
                new LinearGradient(0.0f, 0.0f,
                        shimmerWidth, f2 * 0.35f,
                        new int[]{16777215,
                                this.highlightColor, 16777215},
                        new float[]{0.0f, 0.5f, 1.0f},
                        Shader.TileMode.CLAMP);
        this.gradientPaint.setShader(gradient);
    }

}
