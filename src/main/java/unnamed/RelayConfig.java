package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The settings of one BHTTP session: the server, the sizes and counts of its chunked transfers,
 * how it connects (resolver, socket supplier, timeout) and, once a path check ran, what the path
 * allows (PathValidator.withPath fills pipeline depth, round trip and where the result came from).
 */
public final class RelayConfig {
    public final String host;
    public final int port;
    /** Bytes per upload and download chunk. */
    public final int chunkSize;
    /** Bytes the path check sends in its echo. */
    public final int probeSize;
    /** Upload workers. */
    public final int uploadConcurrency;
    /** "probe" or "cache" once a path check gave the values below, else null. */
    public final String pathSource;
    /** Round trip of the path check's echo, 0 before one ran. */
    public final long rttMillis;
    /** Bytes of download read ahead at most. */
    public final int maxSize;
    /** Download requests sent back to back on the connection (pipeline depth). */
    public final int pipelineDepth;
    /** Download workers. */
    public final int downloadConcurrency;
    /** Host name to its addresses (List of InetAddress). */
    public final Function1 resolver;
    public final int timeoutMillis;
    /** Whether a failed connect is tried a second time. */
    public final boolean retry;
    /** The network's identity (type, network, MTU), null when unknown. */
    public final String networkKey;
    public final boolean wifiLike;
    /** Gives a new unconnected socket that bypasses the VPN. */
    public final Function0 socketSupplier;
    public final Function1 log;

    public RelayConfig(String host, int port, int chunkSize, int probeSize, int uploadConcurrency,
            String pathSource, long rttMillis, int maxSize, int pipelineDepth, int downloadConcurrency,
            Function1 resolver, int timeoutMillis, boolean retry, String networkKey, boolean wifiLike,
            Function0 socketSupplier, Function1 log) {
        this.host = host;
        this.port = port;
        this.chunkSize = chunkSize;
        this.probeSize = probeSize;
        this.uploadConcurrency = uploadConcurrency;
        this.pathSource = pathSource;
        this.rttMillis = rttMillis;
        this.maxSize = maxSize;
        this.pipelineDepth = pipelineDepth;
        this.downloadConcurrency = downloadConcurrency;
        this.resolver = resolver;
        this.timeoutMillis = timeoutMillis;
        this.retry = retry;
        this.networkKey = networkKey;
        this.wifiLike = wifiLike;
        this.socketSupplier = socketSupplier;
        this.log = log;
    }

    /** A copy with the path check's depth and round trip, labelled with where they came from. */
    public final RelayConfig withPath(int depth, long rtt, String source) {
        return new RelayConfig(host, port, chunkSize, probeSize, uploadConcurrency, source, rtt, maxSize,
                depth, downloadConcurrency, resolver, timeoutMillis, retry, networkKey, wifiLike,
                socketSupplier, log);
    }

    /** Download pipeline depth, at least 1. */
    public final int parallelism() {
        return Math.max(1, pipelineDepth);
    }

    /** Chunk size, at least 1 byte. */
    public final int chunkSize() {
        return Math.max(1, chunkSize);
    }
}
