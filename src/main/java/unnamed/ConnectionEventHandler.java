package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Turns the connection's events into effects for the screen (emitEffect), sounds (soundPlayer,
 * with a raw resource id, when soundEnabled) and session work (session). A stop ends the
 * keep-alive loop that connecting started.
 */
public final class ConnectionEventHandler {
    public final Function1 emitEffect;

    public final SessionContext session;

    public final Function0 soundEnabled;

    public final Function1 soundPlayer;

    public final Function0 followUpEnabled;

    public ConnectionEventHandler(Function1 emitEffect, SessionContext session, Function0 soundEnabled,
            Function1 soundPlayer, Function0 followUpEnabled) {
        this.emitEffect = emitEffect;
        this.session = session;
        this.soundEnabled = soundEnabled;
        this.soundPlayer = soundPlayer;
        this.followUpEnabled = followUpEnabled;
    }

    public void handleStop() {
        session.keepAlive.cancel();
    }
}
