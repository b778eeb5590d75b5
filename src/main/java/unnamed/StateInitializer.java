package unnamed;

import kotlin.jvm.functions.Function0;

import org.koin.java.KoinJavaComponent;

/**
 * Gives a dialog's injected part on first use (behind an inject lazy); index picks which: 4 is the
 * offline-import dialog's request handler, taken from Koin.
 */
public final class StateInitializer implements Function0 {
    public final Object owner;
    public final int index;

    public StateInitializer(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 4:
                return KoinJavaComponent.get(SessionRequestHandler.class);
            default:
                throw new IllegalArgumentException("No part " + this.index);
        }
    }
}
