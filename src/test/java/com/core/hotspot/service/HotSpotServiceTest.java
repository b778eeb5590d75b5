/*
 * Drives the hotspot proxy service through Robolectric. Start commands carry the action and the
 * port, and the foreground notification names that port. Plain HTTP requests and CONNECT tunnels
 * are proxied to local servers, and the notification's stop action ends the proxy. State changes
 * are read back from the enabled and disabled broadcasts, and each start, restart and stop must be
 * announced exactly once.
 */
package com.core.hotspot.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import com.sun.net.httpserver.HttpServer;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import unnamed.ProxyServerThread;

@RunWith(RobolectricTestRunner.class)
public class HotSpotServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<HotSpotService> service;

    @After
    public void stop() {
        if (service != null) service.get().stopProxy();
    }

    /**
     * Builds and creates the service only on the first call, so a later call sends another start
     * command to the same instance, always with startId 1.
     */
    private ServiceController<HotSpotService> start(int port) {
        Intent intent = new Intent(app, HotSpotService.class).setAction("HOTSPOT_START_SERVICE")
                .putExtra("PROXY_SERVER_PORT_KEY", port);
        if (service == null) service = Robolectric.buildService(HotSpotService.class, intent).create();
        return service.withIntent(intent).startCommand(0, 1);
    }

    /**
     * Binds an ephemeral port to learn a number the system reports free, then releases it so the
     * proxy can bind it.
     */
    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) { return s.getLocalPort(); }
    }

    /**
     * The proxy binds on its own thread, so connecting is retried every 50 ms. It gives up after
     * the 52nd failure (i from 0 to 51).
     */
    private static Socket connect(int port) throws Exception {
        for (int i = 0; ; i++) {
            try { return new Socket("127.0.0.1", port); } catch (Exception e) { if (i > 50) throw e; Thread.sleep(50); }
        }
    }

    private static String read(InputStream in, int n) throws Exception {
        byte[] b = in.readNBytes(n);
        return new String(b, StandardCharsets.ISO_8859_1);
    }

    private List<Boolean> states() {
        List<Boolean> out = new ArrayList<>();
        Intent[] sent = shadowOf(app).getBroadcastIntents().toArray(new Intent[0]); // the proxy thread may send meanwhile
        for (Intent i : sent) {
            if ("com.core.hotspot.STATE_CHANGED".equals(i.getAction())) out.add(i.getBooleanExtra("EXTRA_STATE_ENABLED", false));
        }
        return out;
    }

    @Test
    public void sharesAPageAndATunnelUntilStopped() throws Exception {
        HttpServer origin = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> seen = new ArrayList<>();
        origin.createContext("/", x -> {
            seen.add(x.getRequestMethod() + " " + x.getRequestURI());
            x.sendResponseHeaders(200, 5);
            x.getResponseBody().write("hello".getBytes());
            x.close();
        });
        origin.start();
        ServerSocket echo = new ServerSocket(0, 5, java.net.InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (Socket s = echo.accept()) { s.getInputStream().transferTo(s.getOutputStream()); } catch (Exception ignored) { }
        }).start();
        int port = freePort();
        Notification n = shadowOf(start(port).get()).getLastForegroundNotification();
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith("Porta: " + port));

        try (Socket c = connect(port)) {
            // An absolute-form request URI, as a client sends to an HTTP proxy. The origin must
            // then see only the path and the query.
            c.getOutputStream().write(("GET http://127.0.0.1:" + origin.getAddress().getPort()
                    + "/x?y=1 HTTP/1.1\r\nHost: 127.0.0.1\r\nConnection: close\r\n\r\n").getBytes());
            String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(reply, reply.startsWith("HTTP/1.1 200") && reply.endsWith("hello"));
        }
        assertEquals(List.of("GET /x?y=1"), seen);
        try (Socket c = connect(port)) {
            OutputStream out = c.getOutputStream();
            out.write(("CONNECT 127.0.0.1:" + echo.getLocalPort() + " HTTP/1.1\r\n\r\n").getBytes());
            // 46 bytes: the 17-byte status line, the 27-byte Proxy-Agent line and the 2-byte blank
            // line that closes the headers.
            assertEquals("HTTP/1.1 200 OK\r\nProxy-Agent: ExampleAgent\r\n\r\n", read(c.getInputStream(), 46));
            // The 0xff byte checks that the tunnel relays raw bytes unchanged through the echo and
            // back.
            out.write(new byte[] {'p', 'i', 'n', 'g', (byte) 0xff});
            assertEquals("ping\u00ff", read(c.getInputStream(), 5));
        }

        // The notification's first action carries the stop intent. Its saved intent is fed back to
        // the service as start command 2.
        Notification.Action stop = n.actions[0];
        service.withIntent(shadowOf(stop.actionIntent).getSavedIntent()).startCommand(0, 2);
        for (int i = 0; ; i++) { // the listening socket is released once the proxy thread leaves accept
            try { new ServerSocket(port).close(); break; } catch (java.net.BindException e) { if (i > 40) throw e; Thread.sleep(50); }
        }
        // One enabled broadcast for the start and one disabled broadcast for the stop.
        assertEquals(List.of(true, false), states());
        origin.stop(0);
        echo.close();
    }

    @Test
    public void stateIsBroadcastOnceEachChange() throws Exception {
        int port = freePort();
        start(port);
        connect(port).close(); // listening, so the restart below replaces a bound proxy
        // A second start on the same service replaces the bound proxy. This shows up as a disabled
        // broadcast followed by an enabled one.
        start(port);
        // the replaced proxy thread ends, and its end is not announced
        for (int i = 0; i < 100 && Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof ProxyServerThread).count() > 1; i++) Thread.sleep(20);
        connect(port).close();
        assertEquals(List.of(true, false, true), states());
        service.get().stopProxy();
        // The second stop, on a proxy that is already stopped, must add no broadcast.
        service.get().stopProxy();
        for (int i = 0; i < 100 && states().size() < 4; i++) Thread.sleep(20); // the end may be told from the proxy thread
        // The extra pause gives any duplicate disabled broadcast time to arrive before the exact
        // check.
        Thread.sleep(100);
        assertEquals(List.of(true, false, true, false), states());
    }
}
