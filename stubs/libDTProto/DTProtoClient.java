// Stand-in for libDTProto's client (a Go library that can't be had). It speaks DTP/1, a small
// protocol of its own, served by DTProtoServer: frames of a type byte, a 2-byte length and the
// body. The client sends AUTH "user\npass"; the server answers OK "<tun address>" or FAIL
// "<reason>". Then DATA frames carry IP packets both ways, PING/PONG keep the link alive and BYE
// ends it. The link comes from the app's Dialer (its transport pipeline) or, without one, from a
// protected TCP socket to host:port.
package libDTProto;

import android.os.ParcelFileDescriptor;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

public final class DTProtoClient {
    static final int AUTH = 1, OK = 2, FAIL = 3, PING = 4, PONG = 5, DATA = 6, BYE = 7;
    final DTProtoClientConfig cfg;
    final TunBuilder tun;
    final Dialer dialer;
    final Protector protector;
    final StatusListener status;
    final LogListener log;
    volatile boolean running;
    volatile Socket socket;
    volatile DataOutputStream out;
    ParcelFileDescriptor tunFd;
    Thread worker;

    DTProtoClient(DTProtoClientConfig cfg, TunBuilder tun, Dialer dialer, Protector protector, StatusListener status, LogListener log) {
        this.cfg = cfg; this.tun = tun; this.dialer = dialer; this.protector = protector; this.status = status; this.log = log;
    }

    /** Starts the client on its own thread and returns. */
    public synchronized void start() throws Exception {
        if (running) return;
        if (!"tcp".equals(cfg.protocol)) throw new Exception("unsupported protocol: " + cfg.protocol);
        running = true;
        worker = new Thread(this::run, "DTProtoClient");
        worker.start();
    }

    /** Ends the session (BYE), closes the link and the tun. */
    public void stop() {
        synchronized (this) {
            if (!running) return;
            running = false;
        }
        try { send(BYE, new byte[0]); } catch (Exception ignored) { }
        close(socket);
        close(tunFd);
        if (worker != null) worker.interrupt();
        status.update("DISCONNECTED", null);
    }

    void run() {
        while (running) {
            try {
                session();
            } catch (AuthFailure e) {
                log.log("Authentication failed: " + e.getMessage());
                status.update("AUTH_FAILED", e);
                running = false;
            } catch (Exception e) {
                if (!running) break;
                log.log("Connection lost: " + e + "; reconnecting in " + cfg.reconnectDelay + " s");
                status.update("RECONNECTING", e);
                try { Thread.sleep(cfg.reconnectDelay * 1000); } catch (InterruptedException ie) { break; }
            } finally {
                close(socket);
            }
        }
    }

    void session() throws Exception {
        status.update("CONNECTING", null);
        Socket s = dialer != null ? dialer.dial() : open();
        socket = s;
        if (!running) return;
        DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
        out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
        log.log("Connected to " + s.getRemoteSocketAddress());
        status.update("AUTHENTICATING", null);
        send(AUTH, (cfg.username + "\n" + cfg.password).getBytes(StandardCharsets.UTF_8));
        byte[][] f = read(in);
        if (f[0][0] == FAIL) throw new AuthFailure(new String(f[1], StandardCharsets.UTF_8));
        if (f[0][0] != OK) throw new IOException("unexpected reply " + f[0][0]);
        if (tunFd == null) openTun(new String(f[1], StandardCharsets.UTF_8));
        status.update("CONNECTED", null);
        s.setSoTimeout((int) (cfg.keepAliveInterval * 1000));
        int missed = 0;
        FileOutputStream tunOut = tunFd == null ? null : new FileOutputStream(tunFd.getFileDescriptor());
        while (running) {
            try {
                f = read(in);
            } catch (SocketTimeoutException e) {
                if (++missed > cfg.keepAliveMaxRetry) throw new IOException("keep-alive timed out");
                send(PING, new byte[0]);
                continue;
            }
            missed = 0;
            if (f[0][0] == PING) send(PONG, new byte[0]);
            else if (f[0][0] == DATA && tunOut != null) tunOut.write(f[1]);
            else if (f[0][0] == BYE) throw new EOFException("server ended the session");
        }
    }

    Socket open() throws IOException {
        Socket s = new Socket();
        s.bind(null);
        try (ParcelFileDescriptor pfd = ParcelFileDescriptor.fromSocket(s)) {
            protector.protect(pfd.getFd());
        } catch (Throwable t) {
            log.log("Socket not protected: " + t);
        }
        s.connect(new InetSocketAddress(cfg.host, Integer.parseInt(cfg.port)), 15000);
        return s;
    }

    // Packets the tun hands over go to the server as DATA frames for as long as the client runs.
    void openTun(String address) {
        long fd = tun.build(address);
        log.log("Tunnel address " + address + (fd < 0 ? ", no tun interface" : ""));
        if (fd < 0) return;
        tunFd = ParcelFileDescriptor.adoptFd((int) fd);
        Thread pump = new Thread(() -> {
            byte[] buf = new byte[32767];
            try (FileInputStream tunIn = new FileInputStream(tunFd.getFileDescriptor())) {
                for (int n; running && (n = tunIn.read(buf)) > 0; ) {
                    try { send(DATA, java.util.Arrays.copyOf(buf, n)); } catch (IOException ignored) { }
                }
            } catch (IOException ignored) { }
        }, "DTProtoTun");
        pump.setDaemon(true);
        pump.start();
    }

    void send(int type, byte[] body) throws IOException {
        DataOutputStream o = out;
        if (o == null) throw new IOException("not connected");
        synchronized (o) { write(o, type, body); }
    }

    static void write(DataOutputStream o, int type, byte[] body) throws IOException {
        o.writeByte(type);
        o.writeShort(body.length);
        o.write(body);
        o.flush();
    }

    static byte[][] read(DataInputStream in) throws IOException {
        int type = in.readUnsignedByte();
        byte[] body = new byte[in.readUnsignedShort()];
        in.readFully(body);
        return new byte[][] {{(byte) type}, body};
    }

    static void close(Closeable c) {
        try { if (c != null) c.close(); } catch (IOException ignored) { }
    }

    static final class AuthFailure extends Exception {
        AuthFailure(String m) { super(m); }
    }
}
