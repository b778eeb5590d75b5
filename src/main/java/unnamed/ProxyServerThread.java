package unnamed;

import java.net.InetSocketAddress;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.LinkedHashSet;
import java.util.logging.Level;
import java.util.logging.Logger;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ProxyServerThread extends Thread {
    public final int port;
    public final Function1<ProxyServerThread, Unit> handler;
    public final LinkedHashSet handlers;
    public volatile ServerSocketChannel serverChannel;

    public ProxyServerThread(int port, Function1<ProxyServerThread, Unit> handler) {
        this.port = port;
        this.handler = handler;
        this.handlers = new LinkedHashSet();
    }

    public final void closeAll() {
        Iterable snapshot;
        synchronized (this.handlers) {
            snapshot = CollectionsKt.toList(this.handlers);
            this.handlers.clear();
        }

        for (ProxyRelayThread connection : (Iterable<ProxyRelayThread>) snapshot) {
            if (connection.closed.compareAndSet(false, true)) {
                Selector selector = connection.selector;
                if (selector != null) {
                    try {
                        selector.wakeup();
                    } catch (Throwable ignored) {
                    }
                }

                if (selector != null) {
                    try {
                        selector.close();
                    } catch (Throwable ignored) {
                    }
                }

                connection.closeChannels();
                connection.interrupt();
            }
        }

    }

    public final void removeHandler(ProxyRelayThread connection) {
        synchronized (this.handlers) {
            this.handlers.remove(connection);
        }
    }

    public final void handleConnection(SocketChannel channel) {
        ProxyRelayThread connection = new ProxyRelayThread(channel, relay -> { removeHandler(relay); return Unit.INSTANCE; });
        synchronized (this.handlers) {
            this.handlers.add(connection);
        }

        connection.start();
    }

    @Override
    public final void run() {
        try {
            ServerSocketChannel channel = ServerSocketChannel.open();
            this.serverChannel = channel;
            channel.socket().setReuseAddress(true); // a restart on the same port binds while the last run's connections linger
            channel.socket().bind(new InetSocketAddress("0.0.0.0", this.port));
            while (channel.isOpen() && !this.isInterrupted()) {
                this.handleConnection(channel.accept());
            }
        } catch (ClosedChannelException ignored) {
        } catch (Exception e) {
            Logger.getLogger(ProxyServerThread.class.getName()).log(Level.WARNING, "Proxy server on port " + this.port + " stopped", e);
        } finally {
            ServerSocketChannel channel = this.serverChannel;
            if (channel != null) {
                this.serverChannel = null;

                try {
                    channel.close();
                } catch (Throwable ignored) {
                }
            }

            this.closeAll();
            this.handler.invoke(this);
        }

    }
}
