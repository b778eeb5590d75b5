package libv2ray;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

/**
 * Not part of libv2ray: a small VLESS-over-TCP server for runs and tests on this machine (the
 * Xray server the app's profiles name cannot be had). It accepts requests for its user's UUID
 * only, connects to the requested TCP target and relays. Run: VlessServer UUID PORT.
 */
public final class VlessServer implements Closeable {
    private final ServerSocket server;
    private final byte[] user;

    public VlessServer(String uuid, int port) throws IOException {
        user = CoreController.uuidBytes(uuid);
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        CoreController.daemon(this::accept, "VlessServer-" + port());
    }

    public int port() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void accept() {
        while (true) {
            try {
                Socket client = server.accept();
                CoreController.daemon(() -> serve(client), "VlessServer-Conn");
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            int version = in.readUnsignedByte();
            byte[] id = new byte[16];
            in.readFully(id);
            if (!Arrays.equals(id, user)) throw new IOException("unknown user");
            in.readFully(new byte[in.readUnsignedByte()]);
            // Only command 1 (TCP) is served. A UDP or mux request, which Xray's VLESS server
            // accepts, drops the connection here.
            if (in.readUnsignedByte() != 1) throw new IOException("only TCP");
            int port = in.readUnsignedShort();
            Socket target = new Socket(CoreController.readHost(in, in.readUnsignedByte(), 1, 2, 3), port);
            client.getOutputStream().write(new byte[] {(byte) version, 0});
            CoreController.daemon(() -> CoreController.pipe(target, client, false), "VlessServer-Down");
            CoreController.pipe(client, target, false);
        } catch (IOException e) {
            CoreController.closeQuietly(client);
        }
    }

    public static void main(String[] args) throws Exception {
        VlessServer server = new VlessServer(args[0], Integer.parseInt(args[1]));
        System.out.println("VLESS server on 127.0.0.1:" + server.port());
        Thread.currentThread().join();
    }
}
