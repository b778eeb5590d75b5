package unnamed;

import kotlin.jvm.functions.Function0;

import org.koin.java.KoinJavaComponent;

/**
 * Gives a fragment's injected part on first use (behind an inject lazy); index picks which: 5 is
 * the app's preference store, which the location prompt reads.
 */
public final class FragmentLazyInit implements Function0<Object> {
    public final Object owner;
    public final int index;

    public FragmentLazyInit(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 5:
                return KoinJavaComponent.get(PreferenceStore.class);
            default:
                throw new IllegalArgumentException("No part " + this.index);
        }
    }
}
