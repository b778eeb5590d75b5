package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A reference to one of the toggle controller's state handlers, fed by a monitor's state; kind
 * picks it: 28 handleAirplaneState, 29 handleHotspotState. Kind 27 is the connection state
 * holder's setCheckingAppUpdate, fed a Boolean.
 */
public final class ToggleStateCallback extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public ToggleStateCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state) {
        if (this.kind == 27) {
            ((ConnectionStateHolder) this.receiver).setCheckingAppUpdate((Boolean) state);
            return Unit.INSTANCE;
        }
        ToggleStateController controller = (ToggleStateController) this.receiver;
        if (this.kind == 28) {
            controller.handleAirplaneState(state);
        } else {
            controller.handleHotspotState(state);
        }
        return Unit.INSTANCE;
    }
}
