package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;

public class XhttpSessionTest {
    private static Response response(int code, String message, String body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message(message)
                .body(ResponseBody.create(body, MediaType.get("text/plain"))).build();
    }

    @Test
    public void errorMessageDropsHtmlAndCleansBodyText() {
        assertEquals("up: HTTP 502 (Bad Gateway)", XhttpSession.buildErrorMessage(response(502, "Bad Gateway", "<html>x</html>"), "up"));
        assertEquals("up: HTTP 404 (ab" + "x".repeat(98) + ")",
                XhttpSession.buildErrorMessage(response(404, "Not Found", "a<b>" + "x".repeat(200)), "up"));
    }

    @Test
    public void downloadAckReportsReceivedCountOnceAccepted() throws Exception {
        List<String> headers = new ArrayList<>();
        XhttpSession session;
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread t = new Thread(() -> {
                try (Socket s = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
                    for (String line; !(line = in.readLine()).isEmpty(); ) headers.add(line);
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                } catch (Exception ignored) {
                }
            });
            t.start();
            session = new XhttpSession(new OkHttpClient(), "http://127.0.0.1:" + server.getLocalPort() + "/", "h", "sid");
            session.pendingAck.set(Boolean.TRUE);
            session.bytesReceived.set(500);
            session.ackPending.set(true);
            session.sendDownloadAck();
            t.join(5000);
            for (int i = 0; i < 100 && session.ackInFlight.get(); i++) Thread.sleep(50);
        }
        assertTrue(headers.contains("x-http-download-ack: 500"));
        assertTrue(headers.contains("x-http-mode: ack"));
        assertEquals(500, session.bytesAcked.get());
    }
}
