/*
 * Routes window-insets animation events through a view tree to callbacks stored in each view's
 * tag. Prepare, progress and change-flag dispatch stop descending at the first view on each branch
 * that holds a callback. Start dispatch always visits the whole tree: it hands every callback the
 * insets and calls onStart only on callbacks that have no callback-holding ancestor in the walk.
 * The class itself is an InsetsAnimationImpl built from a type mask, interpolator and duration.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import java.util.HashMap;
import java.util.List;

import vpn.mz.app.br.R;

public final class WindowInsetsAnimator extends InsetsAnimationImpl {
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5f);
    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1.5f);
    /**
     * Control points (0, 1.1) and (0, 1) let the output rise slightly above 1 before settling at
     * 1.
     */
    public static final PathInterpolator overshootInterpolator = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
    public static final InterpolatorVariant defaultStub = new InterpolatorVariant(0);

    /**
     * A view with a callback consumes the event, and its children are not visited. Without one,
     * the walk continues depth-first into each child.
     */
    public static void dispatchPrepare(InsetsAnimation animation, View view) {
        ServerServiceDefinitionBuilder callback = getCallback(view);
        if (callback != null) {
            callback.onPrepare(animation);
        } else {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    dispatchPrepare(animation, viewGroup.getChildAt(i));
                }
            }
        }
    }

    /**
     * Same stopping rule as dispatchPrepare; non-group views without a callback end the walk
     * there.
     */
    public static void dispatchProgress(View view, InsetsState insets, List list) {
        ServerServiceDefinitionBuilder callback = getCallback(view);
        if (callback != null) {
            callback.onProgress(insets, list);
        } else {
            if (!(view instanceof ViewGroup)) {
                return;
            }
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchProgress(viewGroup.getChildAt(i), insets, list);
            }
        }
    }

    /**
     * Unlike prepare and progress, the walk always continues into children. Once onStart has
     * fired, dispatched stays true for that subtree. Siblings each receive the value their parent
     * passed, so separate branches can each trigger onStart once.
     */
    public static void dispatchStart(View view, InsetsAnimation animation, InsetsState insets, boolean dispatched) {
        ServerServiceDefinitionBuilder callback = getCallback(view);
        if (callback != null) {
            callback.lastInsets = insets;
            if (!dispatched) {
                callback.onStart(animation);
                dispatched = true;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            dispatchStart(viewGroup.getChildAt(i), animation, insets, dispatched);
        }
    }

    /**
     * Anything other than a CallbackHolder under this tag counts as no callback.
     */
    public static ServerServiceDefinitionBuilder getCallback(View view) {
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        CallbackHolder holder = tag instanceof CallbackHolder ? (CallbackHolder) tag : null;
        if (holder != null) {
            return holder.callback;
        }
        return null;
    }

    /**
     * As with prepare, a view holding a callback stops the descent, even when the type mask does
     * not intersect 519 and nothing is recorded.
     */
    public static void recordChangeFlags(View view, InsetsAnimation animation, BoundsPair bounds) {
        ServerServiceDefinitionBuilder callback = getCallback(view);
        if (callback != null) {
            if ((animation.impl.getTypeMask() & 519) != 0) {
                InsetValues secondaryInsets = (InsetValues) bounds.secondary;
                InsetValues primaryInsets = (InsetValues) bounds.primary;
                // Each edge whose inset differs between the two bounds sets one bit: left 1, top
                // 2, right 4, bottom 8. Example: if only top and bottom change, the stored value
                // is 2 | 8 = 10.
                int flags = secondaryInsets.left != primaryInsets.left ? 1 : 0;
                if (secondaryInsets.top != primaryInsets.top) {
                    flags |= 2;
                }
                if (secondaryInsets.right != primaryInsets.right) {
                    flags |= 4;
                }
                if (secondaryInsets.bottom != primaryInsets.bottom) {
                    flags |= 8;
                }
                ((HashMap) callback.changeFlags).put(animation, Integer.valueOf(flags));
                return;
            }
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                recordChangeFlags(viewGroup.getChildAt(i), animation, bounds);
            }
        }
    }

    public WindowInsetsAnimator(int typeMask, Interpolator interpolator, long durationMillis) {
        super(typeMask, interpolator, durationMillis);
    }
}
