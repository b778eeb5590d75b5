/*
 * Shuts down an SSH tunnel's resources or watches its session, and the integer action chooses
 * which one invoke does. Action 0 runs actions 1, 2 and 3 through runLogged, each under a label,
 * which closes the forwarder, the SSH connection and the socket in that order. The channel thread
 * is interrupted after the forwarder closes, and the connector is closed last. Any other action
 * polls the session and runs the stored callback if the session drops while the state is still
 * RUNNING. Each close takes its reference with getAndSet(null), so a repeated shutdown finds null
 * and skips it.
 */
package unnamed;

import java.io.Closeable;
import java.net.Socket;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ShutdownTask implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Chooses the branch of invoke: 0 through 3 are shutdown steps, and every other value runs the
     * session watcher.
     */
    public final int action;
    public final SshConnection connection;

    public ShutdownTask(SshConnection sshConnection, int i) {
        this.action = i;
        this.connection = sshConnection;
    }

    @Override
    public final Object invoke() {
        try {
            int i = this.action;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            SshConnection sshConnection = this.connection;
            switch (i) {
                case 0: {
                    sshConnection.runLogged("dynamic port forwarder", new ShutdownTask(sshConnection, 1));
                    // Interrupts the thread stored in channelRef. Null means none was stored or an
                    // earlier shutdown already took it.
                    Thread thread = (Thread) sshConnection.channelRef.getAndSet(null);
                    if (thread != null) {
                        thread.interrupt();
                    }
                    sshConnection.runLogged("SSH connection", new ShutdownTask(sshConnection, 2));
                    sshConnection.runLogged("SSH transport", new ShutdownTask(sshConnection, 3));
                    sshConnection.runLogged("network connection", new SwitchTask(0, sshConnection.connector, RacingConnector.class, "close", "close()V", 0, 6));
                    return unit;
                }
                case 1: {
                    // getAndSet(null) gives the forwarder to only one caller, so a second shutdown
                    // skips the close.
                    Closeable pending = (Closeable) sshConnection.forwarderRef.getAndSet(null);
                    if (pending != null) {
                        pending.close();
                    }
                    return unit;
                }
                case 2: {
                    SshConnection2 transport = sshConnection.sessionRef.getAndSet(null);
                    if (transport != null) {
                        transport.close();
                    }
                    return unit;
                }
                case 3: {
                    Socket socket = sshConnection.socketRef.getAndSet(null);
                    if (socket != null) {
                        socket.close();
                    }
                    return unit;
                }
                default: {
                    AtomicReference transportRef = sshConnection.sessionRef;
                    AtomicReference state = sshConnection.state;
                    SshConnection2 transport = (SshConnection2) transportRef.get();
                    if (transport != null) {
                        TunnelState running;
                        try {
                            // Polls every 500 ms and exits once the state is no longer RUNNING or
                            // the session reports it is not connected.
                            while (true) {
                                Object current = state.get();
                                running = TunnelState.RUNNING;
                                if (current != running || !transport.session.isConnected()) {
                                    break;
                                }
                                Thread.sleep(500L);
                            }
                        } catch (InterruptedException e) {
                            // Sets the interrupt flag again and returns with no callback, so an
                            // interrupted watcher reports nothing.
                            Thread.currentThread().interrupt();
                            return unit;
                        }
                        List expected = SessionMessages.EXPECTED_DISCONNECTS;
                        // If the state has moved away from RUNNING, the drop is not reported. If
                        // it is still RUNNING, the session ended while the tunnel was meant to be
                        // up.
                        if (state.get() == running) {
                            List messages = SessionMessages.EXPECTED_DISCONNECTS;
                            // No callback when a listed message is part of the disconnect text
                            checkMessages: {
                                if (messages == null || !messages.isEmpty()) {
                                    Iterator iterator = messages.iterator();
                                    // Tests each listed entry, case-sensitively, against the fixed
                                    // text. For example, an entry "disconnected" is found in it
                                    // and returns early. An empty list goes straight to the
                                    // callback.
                                    do {
                                        if (!iterator.hasNext()) {
                                            break checkMessages;
                                        }
                                    } while (!kotlin.text.StringsKt.contains("SSH session disconnected", (CharSequence) iterator.next(),
                                            false));
                                    return unit;
                                }
                            }
                            // The callback is read only now, so whatever is stored when the drop
                            // is detected runs. If it is null, nothing is notified.
                            kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) sshConnection.callbackRef.get();
                            if (callback != null) {
                                callback.invoke();
                            }
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable undeclared) {
            // Passes any throwable, including a checked IOException from a close, to the caller
            // unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions from close() without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
