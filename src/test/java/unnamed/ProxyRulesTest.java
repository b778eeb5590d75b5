package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyRulesTest {

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    @Test
    public void headerEndsOnlyAtBlankLineEvenAcrossReads() {
        HttpHeaderReader reader = new HttpHeaderReader();
        assertNull(reader.readHeaders(18, bytes("GET / HTTP/1.1\r\n\r\r")));
        assertArrayEquals(bytes("GET / HTTP/1.1\r\n\r\r\n\r\nab"), reader.readHeaders(5, bytes("\n\r\nabXX")));
    }

    @Test
    public void headerOver64KiBIsRefused() {
        HttpHeaderReader reader = new HttpHeaderReader();
        assertNull(reader.readHeaders(65000, new byte[65000]));
        assertThrows(IllegalArgumentException.class, () -> reader.readHeaders(537, new byte[537]));
    }

    /** Hands the header to a relay whose client is a local socket; returns what the target and the client got. */
    private static String[] relay(String header) throws Exception {
        try (ServerSocket target = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
             java.nio.channels.ServerSocketChannel front = java.nio.channels.ServerSocketChannel.open()) {
            front.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            Socket client = new Socket(InetAddress.getLoopbackAddress(), front.socket().getLocalPort());
            SocketChannel accepted = front.accept();
            ProxyRelayThread relay = new ProxyRelayThread(accepted, r -> Unit.INSTANCE);
            relay.handleRequestHeader(header.replace("PORT", "" + target.getLocalPort()), Selector.open());
            relay.closeChannels();
            Socket in = target.accept();
            String got = new String(in.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
            String back = new String(client.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
            return new String[] {got, back};
        }
    }

    @Test
    public void getIsSentWithItsPathAndBodyWhileConnectIsAnswered() throws Exception {
        String[] get = relay("POST http://127.0.0.1:PORT/a/b?c=1 HTTP/1.1\r\nHost: h\r\n\r\n\u00ff\u0000z");
        assertEquals("POST /a/b?c=1 HTTP/1.1\r\nHost: h\r\n\r\n\u00ff\u0000z", get[0]);
        assertEquals("", get[1]);
        String[] connect = relay("CONNECT 127.0.0.1:PORT HTTP/1.1\r\nHost: h\r\n\r\n");
        assertEquals("", connect[0]);
        assertEquals("HTTP/1.1 200 OK\r\nProxy-Agent: ExampleAgent\r\n\r\n", connect[1]);
    }
}
