/*
 * Each server binds to the loopback address and serves connections on background threads. accept
 * runs one daemon thread per server that hands every accepted socket to a handler on its own
 * thread. relay copies bytes one way until end of stream and then closes both sockets, which also
 * ends the opposite direction. The echo server relays a socket to itself; the TLS front opens a
 * plain socket to the target for each connection and relays both ways.
 */
package vpn.mz.app.br;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.forward.AcceptAllForwardingFilter;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;

/**
 * Servers on 127.0.0.1 for runs and tests: an SSH server (Apache MINA sshd, password login,
 * port forwarding allowed), an echo server, and a TLS front that hands each connection to a port.
 */
public final class LocalServers {
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    /**
     * Port 0 lets the system choose a free port, which callers then read back with getPort.
     */
    public static SshServer ssh(int port, String user, String password) throws Exception {
        SshServer server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(port);
        // The host key is generated by the provider rather than loaded from a file.
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        // Login succeeds only when both the user name and the password match exactly.
        server.setPasswordAuthenticator((u, p, session) -> user.equals(u) && password.equals(p));
        // Accepting all forwarding is what lets clients open direct-tcpip channels through this
        // server.
        server.setForwardingFilter(AcceptAllForwardingFilter.INSTANCE);
        // The server is started before it is returned, so its port is bound when the caller reads
        // it.
        server.start();
        return server;
    }

    public static ServerSocket echo(int port) throws Exception {
        ServerSocket server = new ServerSocket(port, 50, LOOPBACK);
        // Relaying a socket to itself writes every chunk read straight back to the same client.
        accept(server, client -> relay(client, client));
        return server;
    }

    /** TLS with a fresh self-signed certificate (made by the JDK's keytool), relayed to target. */
    public static ServerSocket tlsFront(int port, int target) throws Exception {
        // Only a unique path is wanted: the empty file is deleted so that keytool creates the
        // keystore there fresh.
        File store = File.createTempFile("front", ".p12");
        store.delete();
        // waitFor blocks until keytool has finished, because the keystore is loaded from the file
        // immediately afterwards.
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "front",
                "-keyalg", "EC", "-dname", "CN=front", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", "changeit", "-keypass", "changeit").inheritIO().start().waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) { keys.load(in, "changeit".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // With no trust managers given, the defaults are used; the server presents the generated
        // key and asks for no client certificate.
        tls.init(kmf.getKeyManagers(), null, null);
        SSLServerSocket server = (SSLServerSocket) tls.getServerSocketFactory().createServerSocket(port, 50, LOOPBACK);
        // For each client, a plain connection to the target is opened. A new thread copies client
        // to target while the handler thread copies target to client, and the TLS handshake takes
        // place on the first read of the client socket.
        accept(server, client -> {
            Socket up = new Socket(LOOPBACK, target);
            new Thread(() -> relay(client, up)).start();
            relay(up, client);
        });
        return server;
    }

    interface Handler { void handle(Socket client) throws Exception; }

    /**
     * The loop ends once the server socket is closed. A failed accept or a failing handler is
     * ignored, so one bad connection does not stop the server.
     */
    private static void accept(ServerSocket server, Handler handler) {
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    new Thread(() -> { try { handler.handle(client); } catch (Exception ignored) { } }).start();
                } catch (Exception ignored) { }
            }
        });
        // Only the acceptor thread is a daemon, so it does not keep the JVM alive; the
        // per-connection threads are not daemons.
        thread.setDaemon(true);
        thread.start();
    }

    private static void relay(Socket from, Socket to) {
        byte[] buf = new byte[8192];
        try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
            // Each chunk is flushed as soon as it is written, so the peer sees data without
            // waiting for more to arrive.
            for (int n; (n = in.read(buf)) > 0; ) { out.write(buf, 0, n); out.flush(); }
        } catch (Exception ignored) { }
        // Closing both sockets once the stream ends or fails makes the relay in the opposite
        // direction fail its read and end as well.
        try { to.close(); from.close(); } catch (Exception ignored) { }
    }
}
