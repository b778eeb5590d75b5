package androidx.core.widget;

import android.widget.OverScroller;

import java.lang.reflect.Field;

/**
 * Not part of AndroidX Core: an accessor in its package for NestedScrollView's package-private
 * getVerticalScrollFactorCompat and its private scroller (mScroller), which the scroll view's
 * differential fling target uses.
 */
public final class NestedScrollViewAccess {
    private NestedScrollViewAccess() {
    }

    public static float verticalScrollFactor(NestedScrollView view) {
        return view.getVerticalScrollFactorCompat();
    }

    public static OverScroller scroller(NestedScrollView view) {
        try {
            Field field = NestedScrollView.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            return (OverScroller) field.get(view);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException("NestedScrollView has no scroller", e);
        }
    }
}
