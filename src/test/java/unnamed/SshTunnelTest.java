/*
 * Runs the SSH tunnel code against servers on this machine. The first test chains a plain socket,
 * a TLS front that relays to an SSH server, a JSch session carried on the TLS socket, and a
 * direct-tcpip channel to an echo server, then closes the session through SshConnection2. The
 * other tests check the algorithm lists that SshAlgorithms writes into a session, and that a
 * refused TLS connection closes its socket.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.jcraft.jsch.ChannelDirectTCPIP;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import org.apache.sshd.server.SshServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import vpn.mz.app.br.LocalServers;

@RunWith(RobolectricTestRunner.class)
public class SshTunnelTest {

    /** SSL mode: TLS with a chosen SNI to a front on this machine, SSH inside, bytes to an echo server. */
    @Test
    public void sslModeCarriesBytesThroughTlsFrontAndSsh() throws Exception {
        SshServer ssh = LocalServers.ssh(0, "user", "secret");
        ServerSocket echo = LocalServers.echo(0);
        // The front relays each TLS connection to the SSH port, so the SSH handshake travels
        // inside TLS.
        ServerSocket front = LocalServers.tlsFront(0, ssh.getPort());
        Socket plain = new Socket("127.0.0.1", front.getLocalPort());
        // The handshake callback returns true, which lets the connection proceed; the socket in
        // the returned context then carries the SSH session below.
        ConnectionContext tls = new TlsSniConnector(new TlsConfig("TLSv1.2"), (p, t) -> true)
                .intercept(new ConnectionContext("sni.example.org", plain));

        Session session = new JSch().getSession("user", "127.0.0.1", ssh.getPort());
        byte[] password = "secret".getBytes();
        session.setPassword(password);
        // JSch is handed the already connected TLS socket through the adapter instead of dialling
        // the host and port itself.
        session.setSocketFactory(new SocketFactoryAdapter(tls.socket));
        SshAlgorithms.applyAlgorithms(session);
        session.setThreadFactory(DaemonThreadFactory.INSTANCE);
        session.connect(20_000);
        // direct-tcpip asks the SSH server to open the connection to the echo port; the server's
        // accept-all forwarding filter permits this.
        ChannelDirectTCPIP channel = (ChannelDirectTCPIP) session.openChannel("direct-tcpip");
        channel.setHost("127.0.0.1");
        channel.setPort(echo.getLocalPort());
        DataInputStream in = new DataInputStream(channel.getInputStream());
        OutputStream out = channel.getOutputStream();
        channel.connect(10_000);
        out.write("ping".getBytes());
        out.flush();
        byte[] back = new byte[4];
        // readFully blocks until all four echoed bytes have arrived, so a short read cannot pass
        // the assertion.
        in.readFully(back);
        assertEquals("ping", new String(back));

        // Closing must disconnect the session and zero the password array: "secret" is six bytes,
        // so the array must equal six zero bytes.
        new SshConnection2(session, password).close();
        assertFalse(session.isConnected());
        assertArrayEquals(new byte[6], password);
        ssh.stop(true);
    }

    @Test
    public void legacyAlgorithmsAreAppendedOnce() throws Exception {
        Session session = new JSch().getSession("u", "127.0.0.1", 22);
        // The given list has a space after its comma. The expected value has no space, keeps
        // group14 once and appends only the two legacy entries that were missing.
        session.setConfig("kex", "curve25519-sha256, diffie-hellman-group14-sha1");
        SshAlgorithms.applyAlgorithms(session);
        assertEquals("curve25519-sha256,diffie-hellman-group14-sha1,diffie-hellman-group-exchange-sha1,"
                + "diffie-hellman-group1-sha1", session.getConfig("kex"));
        assertTrue(session.getConfig("mac.c2s").endsWith("hmac-sha2-256-etm@openssh.com,hmac-sha1"));
    }

    @Test
    public void rejectedTlsConnectionIsClosed() throws Exception {
        SshServer ssh = LocalServers.ssh(0, "user", "secret");
        ServerSocket front = LocalServers.tlsFront(0, ssh.getPort());
        Socket plain = new Socket("127.0.0.1", front.getLocalPort());
        // The handshake callback returns false, so intercept must throw and must close the plain
        // socket it was given.
        TlsSniConnector connector = new TlsSniConnector(new TlsConfig("TLSv1.2"), (p, t) -> false);
        assertEquals("TLS connection cancelled", assertThrows(IllegalStateException.class,
                () -> connector.intercept(new ConnectionContext("sni", plain))).getMessage());
        assertTrue(plain.isClosed());
        ssh.stop(true);
    }
}
