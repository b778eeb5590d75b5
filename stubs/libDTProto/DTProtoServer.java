// Stand-in server for the libDTProto client (the app's tunnel server can't be had): speaks DTP/1
// (see DTProtoClient) on 127.0.0.1, for runs and tests. It checks the user's password, hands out
// a tun address from 10.9.0.0/24, answers PING with PONG, takes DATA (routes no packets), and accepts TLS on the
// same port when given an SSLContext (a first byte 0x16), noting the SNI the client sent. What it
// sees is printed and queued in events ("sni NAME", "auth ok USER", "auth failed USER", "ping
// USER", "closed USER").
// Run: java -cp target/classes libDTProto.DTProtoServer PORT USER:PASS [KEYSTORE.p12 STOREPASS]
package libDTProto;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import javax.net.ssl.*;

public final class DTProtoServer implements Closeable {
    public final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    final ServerSocket server;
    final Map<String, String> users;
    final SSLContext tls;
    final AtomicInteger next = new AtomicInteger(2);
    final Set<Socket> open = ConcurrentHashMap.newKeySet();

    public DTProtoServer(int port, Map<String, String> users, SSLContext tls) throws IOException {
        this.users = users;
        this.tls = tls;
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    open.add(s);
                    new Thread(() -> serve(s), "DTProtoServer-conn").start();
                }
            } catch (IOException ignored) { }
        }, "DTProtoServer").start();
    }

    public int port() { return server.getLocalPort(); }

    /** Waits for the next event starting with prefix, skipping others; null after ms. */
    public String await(String prefix, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        for (String e; (e = events.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; )
            if (e.startsWith(prefix)) return e;
        return null;
    }

    void event(String e) {
        System.out.println("DTProtoServer: " + e);
        events.add(e);
    }

    void serve(Socket s) {
        String user = "?";
        try {
            InputStream raw = s.getInputStream();
            int first = raw.read();
            if (first < 0) return;
            byte[] consumed = {(byte) first};
            InputStream in = new SequenceInputStream(new ByteArrayInputStream(consumed), raw);
            OutputStream out = s.getOutputStream();
            if (first == 0x16 && tls != null) {
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, new ByteArrayInputStream(consumed), true);
                SSLParameters p = ssl.getSSLParameters();
                p.setSNIMatchers(Collections.singletonList(new SNIMatcher(StandardConstants.SNI_HOST_NAME) {
                    @Override public boolean matches(SNIServerName name) {
                        event("sni " + new String(name.getEncoded(), StandardCharsets.US_ASCII));
                        return true;
                    }
                }));
                ssl.setSSLParameters(p);
                ssl.startHandshake();
                in = ssl.getInputStream();
                out = ssl.getOutputStream();
            }
            DataInputStream din = new DataInputStream(new BufferedInputStream(in));
            DataOutputStream dout = new DataOutputStream(new BufferedOutputStream(out));
            byte[][] f = DTProtoClient.read(din);
            String[] cred = new String(f[1], StandardCharsets.UTF_8).split("\n", 2);
            user = cred[0];
            if (f[0][0] != DTProtoClient.AUTH || cred.length < 2 || !cred[1].equals(users.get(user))) {
                event("auth failed " + user);
                DTProtoClient.write(dout, DTProtoClient.FAIL, "authentication failed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            event("auth ok " + user);
            DTProtoClient.write(dout, DTProtoClient.OK, ("10.9.0." + next.getAndIncrement()).getBytes(StandardCharsets.UTF_8));
            while (true) {
                f = DTProtoClient.read(din);
                if (f[0][0] == DTProtoClient.PING) {
                    event("ping " + user);
                    DTProtoClient.write(dout, DTProtoClient.PONG, new byte[0]);
                } else if (f[0][0] == DTProtoClient.BYE) {
                    break;
                }
            }
        } catch (IOException ignored) {
        } finally {
            DTProtoClient.close(s);
            open.remove(s);
            event("closed " + user);
        }
    }

    @Override
    public void close() {
        DTProtoClient.close(server);
        for (Socket s : open) DTProtoClient.close(s);
    }

    public static void main(String[] args) throws Exception {
        String[] cred = args[1].split(":", 2);
        SSLContext tls = null;
        if (args.length > 3) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream f = new FileInputStream(args[2])) { ks.load(f, args[3].toCharArray()); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, args[3].toCharArray());
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
        }
        DTProtoServer s = new DTProtoServer(Integer.parseInt(args[0]), Collections.singletonMap(cred[0], cred[1]), tls);
        System.out.println("DTProtoServer listening on 127.0.0.1:" + s.port());
    }
}
