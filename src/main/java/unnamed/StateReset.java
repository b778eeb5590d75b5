package unnamed;

import java.util.function.UnaryOperator;

/**
 * Resets the Xray connection snapshot; kind picks how. 0 (a disconnect finished): no session,
 * Disconnected, no error, no disconnect under way. 2 (the core failed to start): the error mark is
 * set, the rest kept.
 */
public final class StateReset implements UnaryOperator<Object> {
    public final int kind;

    public StateReset(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        ConnectionSnapshot current = (ConnectionSnapshot) value;
        if (kind == 0) {
            return new ConnectionSnapshot(null, null, ConnectionState.Disconnected, false, false);
        }
        return new ConnectionSnapshot(current.activeSession, current.pendingSession, current.status, true, current.isDisconnecting);
    }
}
