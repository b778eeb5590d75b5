package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Checks the network path to a BHTTP server: an echo of probeSize bytes gives the round trip, and
 * a burst of pipelineDepth echoes sent back to back tells whether the path carries pipelined
 * requests (else the depth is 1). Results are kept per network and server in validatedPaths; a key
 * in pendingValidations has a background check running.
 */
public final class PathValidator {
    public static final ConcurrentHashMap<String, CachedValidation> validatedPaths = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap.KeySetView<String, Boolean> pendingValidations = ConcurrentHashMap.newKeySet();

    private PathValidator() {
    }

    public static ValidationResult validate(RelayConfig config) throws IOException {
        BhttpSession session = new BhttpSession(config, UUID.randomUUID().toString().replace("-", ""));
        try {
            session.connect();
            byte[] payload = new byte[Math.max(0, config.probeSize)];
            Arrays.fill(payload, (byte) 0x5A);
            long start = System.nanoTime();
            byte[] echo = session.fetchSegment((byte) 1, 0L, payload);
            long rtt = (System.nanoTime() - start) / 1000000L;
            if (!Arrays.equals(echo, payload)) {
                throw new IOException("BHTTP path check: echo differs");
            }
            int depth = config.parallelism();
            if (depth > 1 && !pipelines(session, depth)) {
                depth = 1;
            }
            return new ValidationResult(depth, rtt);
        } finally {
            session.close();
        }
    }

    /** Whether depth echoes sent back to back all come back, each with its own sequence. */
    private static boolean pipelines(BhttpSession session, int depth) {
        ArrayList<Exchange> opened = new ArrayList<>(depth);
        try {
            for (int i = 0; i < depth; i++) {
                Exchange exchange = session.open((byte) 1);
                opened.add(exchange);
                session.writeFrame(exchange.streamId, (byte) 1, i, new byte[]{(byte) i});
            }
            for (int i = 0; i < depth; i++) {
                BhttpSession.Frame frame = BhttpSession.readFinal(opened.get(i).incoming);
                byte[] data = BhttpSession.writeFinal((byte) 1, frame);
                if (data.length != 1 || data[0] != (byte) i) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            Log.w("BHTTP", "BHTTP pipelined path check failed: " + e.getMessage());
            return false;
        } finally {
            for (Exchange exchange : opened) {
                session.release(exchange);
            }
        }
    }

    /** The config with what the check found; the depth never exceeds the configured one. */
    public static RelayConfig withPath(RelayConfig config, ValidationResult result, String source) {
        int depth = Math.max(1, Math.min(config.parallelism(), result.depth));
        Log.i("BHTTP", "BHTTP path (" + source + "): depth=" + depth + " rtt=" + result.rttMillis + "ms");
        return config.withPath(depth, result.rttMillis, source);
    }
}
