package libv2ray;

import android.os.ParcelFileDescriptor;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for libv2ray's CoreController (the Xray core, a Go library that cannot be had here).
 * startLoop reads the runtime JSON, listens on its "socks" inbound (RFC 1928, no auth, CONNECT)
 * and carries each connection over the first outbound, as Xray routes by default: "vless" over
 * plain TCP to the first vnext server, "freedom" straight to the target, "blackhole" nowhere.
 * Each outbound socket goes to the handler's protect before it connects; a refusal fails the dial.
 * stopLoop closes the inbound and every connection and reports shutdown to the handler.
 */
public final class CoreController {
    private final CoreCallbackHandler handler;
    private final Set<Closeable> open = ConcurrentHashMap.newKeySet();
    private volatile boolean running;
    private volatile JSONObject outbound;
    String domainName;

    CoreController(CoreCallbackHandler handler) {
        this.handler = handler;
    }

    public boolean getIsRunning() {
        return running;
    }

    public void setDomainName(String hostPort) {
        domainName = hostPort;
    }

    public synchronized void startLoop(String configJson) throws Exception {
        if (running) return;
        JSONObject config = new JSONObject(configJson);
        JSONArray inbounds = config.getJSONArray("inbounds");
        JSONObject socks = null;
        for (int i = 0; i < inbounds.length() && socks == null; i++) {
            if ("socks".equals(inbounds.getJSONObject(i).optString("protocol"))) socks = inbounds.getJSONObject(i);
        }
        if (socks == null) throw new Exception("no socks inbound");
        // Only the first outbound is used, and the config's routing rules are never read. Xray, by
        // contrast, sends a connection to another outbound when a rule matches it.
        JSONObject first = config.getJSONArray("outbounds").getJSONObject(0);
        String protocol = first.optString("protocol");
        // Xray also takes many other outbound protocols, such as VMess, Trojan and Shadowsocks.
        // Here any of them makes startLoop throw.
        if (!protocol.matches("vless|freedom|blackhole")) throw new Exception("outbound protocol not supported: " + protocol);
        // The vless user id must be a UUID here. Xray also accepts a short custom string and maps
        // it to a UUID.
        if (protocol.equals("vless")) uuidBytes(server(first).getJSONArray("users").getJSONObject(0).getString("id"));
        ServerSocket inbound = new ServerSocket(socks.getInt("port"), 50, InetAddress.getByName(socks.optString("listen", "127.0.0.1")));
        outbound = first;
        open.add(inbound);
        running = true;
        daemon(() -> accept(inbound), "Xray-Socks-" + inbound.getLocalPort());
        handler.startup();
        handler.onEmitStatus(0, "Started successfully, running");
    }

    public synchronized void stopLoop() throws Exception {
        if (!running) return;
        running = false;
        for (Closeable c : open) closeQuietly(c);
        open.clear();
        handler.shutdown();
    }

    private void accept(ServerSocket inbound) {
        while (running) {
            try {
                Socket client = inbound.accept();
                open.add(client);
                daemon(() -> serve(client), "Xray-Conn");
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            if (in.readUnsignedByte() != 5) throw new IOException("not SOCKS5");
            // The methods the client offers are read and dropped, and "no auth" is always chosen.
            // A socks inbound set to password auth still lets every client in here, unlike in
            // Xray.
            in.readFully(new byte[in.readUnsignedByte()]);
            out.write(new byte[] {5, 0});
            byte[] request = new byte[4];
            in.readFully(request);
            String host = readHost(in, request[3], 1, 3, 4);
            int port = in.readUnsignedShort();
            Socket remote;
            try {
                // Only CONNECT is served, and any other command gets reply 7. Xray's socks inbound
                // also handles UDP ASSOCIATE when udp is enabled.
                if (request[1] != 1) throw new IOException("only CONNECT");
                remote = dial(host, port);
            } catch (Exception e) {
                out.write(new byte[] {5, (byte) (request[1] != 1 ? 7 : 5), 0, 1, 0, 0, 0, 0, 0, 0});
                throw e;
            }
            out.write(new byte[] {5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
            boolean vless = outbound.optString("protocol").equals("vless");
            daemon(() -> pipe(remote, client, vless), "Xray-Down");
            pipe(client, remote, false);
            open.remove(client);
            open.remove(remote);
        } catch (Exception e) {
            closeQuietly(client);
        }
    }

    private Socket dial(String host, int port) throws Exception {
        JSONObject out = outbound;
        String protocol = out.optString("protocol");
        if (protocol.equals("blackhole")) throw new IOException("blocked");
        Socket socket = SocketChannel.open().socket();
        open.add(socket);
        try {
            return connect(socket, out, host, port);
        } catch (Exception e) {
            closeQuietly(socket);
            throw e;
        }
    }

    private Socket connect(Socket socket, JSONObject out, String host, int port) throws Exception {
        if (!protect(socket)) throw new IOException("fail to protect");
        if (out.optString("protocol").equals("freedom")) {
            socket.connect(new InetSocketAddress(host, port), 10000);
            return socket;
        }
        JSONObject server = server(out);
        // streamSettings are not read, so TLS, REALITY, WebSocket and other transports are never
        // used and the VLESS link is plain TCP. The header's addons length is 0, so the user's
        // flow is not sent either.
        socket.connect(new InetSocketAddress(server.getString("address"), server.getInt("port")), 10000);
        ByteBuffer header = ByteBuffer.allocate(300).put((byte) 0)
                .put(uuidBytes(server.getJSONArray("users").getJSONObject(0).getString("id")))
                .put((byte) 0).put((byte) 1).putShort((short) port);
        if (host.matches("[0-9.]+|.*:.*")) {
            byte[] ip = InetAddress.getByName(host).getAddress();
            header.put((byte) (ip.length == 4 ? 1 : 3)).put(ip);
        } else {
            byte[] name = host.getBytes(StandardCharsets.UTF_8);
            header.put((byte) 2).put((byte) name.length).put(name);
        }
        socket.getOutputStream().write(header.array(), 0, header.position());
        return socket;
    }

    /** The socket's descriptor goes to the handler; the JVM host has none, and there -1 is asked. */
    private boolean protect(Socket socket) {
        ParcelFileDescriptor pfd = null;
        try {
            pfd = ParcelFileDescriptor.fromSocket(socket);
        } catch (Throwable noDescriptor) {
        }
        try {
            return handler.protect(pfd == null ? -1 : pfd.getFd());
        } finally {
            closeQuietly(pfd);
        }
    }

    private static JSONObject server(JSONObject vless) throws Exception {
        return vless.getJSONObject("settings").getJSONArray("vnext").getJSONObject(0);
    }

    static byte[] uuidBytes(String id) {
        UUID uuid = UUID.fromString(id);
        return ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
    }

    /** Reads an address of the given type: an IPv4, a length-prefixed name or an IPv6. */
    static String readHost(DataInputStream in, int type, int ipv4, int domain, int ipv6) throws IOException {
        if (type == domain) {
            byte[] name = new byte[in.readUnsignedByte()];
            in.readFully(name);
            return new String(name, StandardCharsets.UTF_8);
        }
        if (type != ipv4 && type != ipv6) throw new IOException("address type " + type);
        byte[] ip = new byte[type == ipv4 ? 4 : 16];
        in.readFully(ip);
        return InetAddress.getByAddress(ip).getHostAddress();
    }

    /** Copies from one socket to the other until either ends, then closes both. */
    static void pipe(Socket from, Socket to, boolean vlessResponse) {
        try {
            InputStream in = from.getInputStream();
            if (vlessResponse) {
                DataInputStream header = new DataInputStream(in);
                header.readUnsignedByte();
                header.readFully(new byte[header.readUnsignedByte()]);
            }
            byte[] buffer = new byte[16384];
            for (int n; (n = in.read(buffer)) > 0; ) to.getOutputStream().write(buffer, 0, n);
        } catch (IOException ended) {
        } finally {
            closeQuietly(from);
            closeQuietly(to);
        }
    }

    static void daemon(Runnable body, String name) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
    }

    static void closeQuietly(Closeable c) {
        try {
            if (c != null) c.close();
        } catch (IOException ignored) {
        }
    }
}
