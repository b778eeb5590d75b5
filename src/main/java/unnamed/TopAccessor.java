package unnamed;

import android.view.View;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * A property reference that reads a View's top. TOP is the shared instance.
 */
public final class TopAccessor extends PropertyReference1Impl {
    public static final TopAccessor TOP = new TopAccessor(View.class, "top", "getTop()I");

    @Override
    public final Object get(Object obj) {
        return ((View) obj).getTop();
    }

    public TopAccessor(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
