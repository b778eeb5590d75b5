package unnamed;

import java.net.InetSocketAddress;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.LinkedHashSet;

public final class ProxyServerThread extends Thread {
    public final int port;
    public final UiActionHandler handler;
    public final LinkedHashSet handlers;
    public ServerSocketChannel serverChannel;

    public ProxyServerThread(int port, UiActionHandler handler) {
        this.port = port;
        this.handler = handler;
        this.handlers = new LinkedHashSet();
    }

    public final void closeAll() {
        Iterable snapshot;
        synchronized (this.handlers) {
            snapshot = CollectionJoiner.copyOf(this.handlers);
            this.handlers.clear();
        }

        for (ProxyConnection connection : (Iterable<ProxyConnection>) snapshot) {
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

    public final void handleConnection(SocketChannel channel) {
        ProxyConnection connection = new ProxyConnection(channel, new DispatchLambda(1, this, ProxyServerThread.class, "removeHandler", "removeHandler(Lcom/core/hotspot/proxy/ProxyHandler;)V", 0, 14));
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
            channel.socket().bind(new InetSocketAddress("0.0.0.0", this.port));
            while (channel.isOpen() && !this.isInterrupted()) {
                this.handleConnection(channel.accept());
            }
        } catch (Exception ignored) {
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
            this.handler.handle(this);
        }

    }
}
