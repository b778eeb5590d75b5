package unnamed;

import android.content.Context;

/**
 * A context kept for the role that kind names; ComponentHost kind 20 holds one built with kind 0.
 * No caller reads a member of it yet.
 */
public final class ContextBinding {
    public final Context context;
    public final int kind;

    public ContextBinding(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
