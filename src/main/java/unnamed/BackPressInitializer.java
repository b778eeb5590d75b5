package unnamed;

import com.quatanix.presentation.ui.MainActivity;

import kotlin.jvm.functions.Function0;

/** Builds, on first use, a part of MainActivity; kind 0 is its main screen binder. */
public final class BackPressInitializer implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public BackPressInitializer(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            throw new IllegalArgumentException("No part " + this.kind);
        }
        return this.activity.createScreenBinder();
    }
}
