package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Replacement for an obfuscated copy of AppCompat's ResourceManagerInternal: c gives the shared
 * instance, d loads a drawable (vector drawables included) by resource id.
 */
public final class mc2 {
    private static final mc2 INSTANCE = new mc2();

    private mc2() {
    }

    public static mc2 c() {
        return INSTANCE;
    }

    public Drawable d(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
