package unnamed;

import java.util.function.UnaryOperator;

/**
 * Puts a session into the Xray connection snapshot; kind picks how. 0 (a profile was loaded): the
 * session becomes the pending one and any earlier error is cleared. 1 (a restart): the session
 * becomes the pending one and the state turns Connecting, with no error and no disconnect under
 * way.
 */
public final class SessionUpdate implements UnaryOperator<Object> {
    public final int kind;
    public final XraySession session;

    public SessionUpdate(int kind, XraySession session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public Object apply(Object value) {
        ConnectionSnapshot current = (ConnectionSnapshot) value;
        if (kind == 0) {
            return new ConnectionSnapshot(current.activeSession, session, current.status, false, current.isDisconnecting);
        }
        return new ConnectionSnapshot(current.activeSession, session, ConnectionState.Connecting, false, false);
    }
}
