/*
 * Runs an Xray profile end to end. Its outbounds are parsed into a server endpoint, and the native
 * core starts with the config the profile builds. A SOCKS5 client on the profile's local port then
 * reaches a loopback echo server through a local VLESS server, while the core's callbacks are
 * recorded in order.
 */
package com.alrevex.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import libv2ray.CoreCallbackHandler;
import libv2ray.CoreController;
import libv2ray.Libv2ray;
import libv2ray.VlessServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XrayProfileTest {
    static final String USER = "0f2c8b1e-5a4d-4c3b-9e8f-1a2b3c4d5e6f";

    /**
     * Puts a freedom outbound ahead of the VLESS one, so the parser has to pick the VLESS outbound
     * rather than the first. The id inside the JSON differs from USER, which the profile receives
     * as a separate argument.
     */
    static String custom(int port) {
        return "{\"outbounds\":[{\"protocol\":\"freedom\"},{\"protocol\":\"vless\",\"settings\":{\"vnext\":[{\"address\":\"127.0.0.1\","
                + "\"port\":" + port + ",\"users\":[{\"id\":\"00000000-0000-4000-8000-000000000000\",\"encryption\":\"none\"}]}]}}]}";
    }

    @Test
    public void profileRunsThroughTheCoreAndTheVlessServerToAnEchoServer() throws Exception {
        // Port 0 lets the system choose the port. The thread accepts a single connection and
        // copies its input back until the client closes.
        ServerSocket echo = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (Socket s = echo.accept()) {
                s.getInputStream().transferTo(s.getOutputStream());
            } catch (Exception ignored) {
            }
        }).start();
        List<String> calls = new ArrayList<>();
        CoreController core = Libv2ray.newCoreController(new CoreCallbackHandler() {
            public long startup() { calls.add("startup"); return 0; }
            public long shutdown() { calls.add("shutdown"); return 0; }
            public boolean protect(long fd) { calls.add("protect"); return true; }
            public long onEmitStatus(long code, String message) { return 0; }
        });
        try (VlessServer vless = new VlessServer(USER, 0)) {
            XrayProfile profile = new XrayProfile("Perfil", "V2RAY", custom(vless.port()), USER, null);
            ServerConfig server = profile.parseServerConfig();
            assertEquals("127.0.0.1:" + vless.port(), server.getDomainAndPort());
            core.startLoop(profile.buildRuntimeConfig(RuntimeEnvironment.getApplication(), server));
            assertTrue(core.getIsRunning());
            try (Socket socks = new Socket("127.0.0.1", XrayProfile.SOCKS_PORT)) {
                DataInputStream in = new DataInputStream(socks.getInputStream());
                int p = echo.getLocalPort();
                socks.getOutputStream().write(new byte[] {5, 1, 0, 5, 1, 0, 1, 127, 0, 0, 1, (byte) (p >> 8), (byte) p, 'o', 'l', 'a'});
                // Two bytes of method reply plus ten of an IPv4 CONNECT reply make twelve. So byte
                // 3 is the reply status, and bytes 12 to 14 are the echoed payload.
                byte[] reply = new byte[15];
                in.readFully(reply);
                assertEquals(0, reply[3]);
                assertArrayEquals(new byte[] {'o', 'l', 'a'}, java.util.Arrays.copyOfRange(reply, 12, 15));
            }
            core.stopLoop();
        }
        assertFalse(core.getIsRunning());
        // Exactly one protect call is expected between startup and shutdown.
        assertEquals(List.of("startup", "protect", "shutdown"), calls);
    }

    @Test
    public void configWithoutAValidEndpointGivesNoServer() {
        assertNull(new XrayProfile("Perfil", "V2RAY", custom(0), null, null).parseServerConfig());
    }
}
