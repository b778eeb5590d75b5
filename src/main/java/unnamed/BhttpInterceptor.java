/*
 * Opens a multiplexed binary session to the requested host and port and returns it attached to the
 * connection context, but only while the shared cancel state is active. It builds a key from the
 * active network's transport, identity and MTU, and uses it to look up a cached path validation in
 * PathValidator. On a hit it refreshes that entry in the background; on a miss it probes again. It
 * then connects a BhttpSession, runs a one-frame probe exchange, and joins download and upload
 * streams in a Multiplexer that is registered with the cancel state.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class BhttpInterceptor implements Interceptor {
    public final StageContext cancelState;
    public final EndpointResolver context;
    public final Logger logger;

    public final SocketFactory socketFactory;

    public BhttpInterceptor(EndpointResolver context, SocketFactory socketFactory, StageContext cancelState, Logger logger) {
        this.context = context;
        this.socketFactory = socketFactory;
        this.cancelState = cancelState;
        this.logger = logger;
    }

    @Override
    public final ConnectionContext intercept(ConnectionContext chain) throws IOException {
        // Checked before any network work; when inactive the call goes straight to the failure at
        // the end.
        if (this.cancelState.active.get()) {
            ServerAddress request = chain.request;
            if (request != null) {
                String clientKey;
                String pathCacheKey;

                EndpointResolver nr = this.context;
                ConnectivityManager cm = (ConnectivityManager) nr.connectivityManager;
                String host = request.host;
                int port = request.port;
                Network n = nr.activeNetwork();
                if (n != null && cm != null) {
                    NetworkCapabilities nc = cm.getNetworkCapabilities(n);
                    if (nc != null) {
                        // The first matching transport wins: 1 gives "wifi", 0 "cellular", 3
                        // "ethernet", and anything else "other".
                        String str = nc.hasTransport(1) ? "wifi" : nc.hasTransport(0) ? "cellular" : nc.hasTransport(3) ? "ethernet" : "other";
                        // The MTU is read only on API 29 and later; older builds and missing link
                        // properties put 0 there, giving keys such as "wifi:<network>:1500" or
                        // "cellular:<network>:0".
                        if (Build.VERSION.SDK_INT >= 29) {
                            LinkProperties lp = cm.getLinkProperties(n);
                            clientKey = str + ":" + n + ":" + (lp != null ? lp.getMtu() : 0);
                        } else {
                            clientKey = str + ":" + n + ":0";
                        }
                    } else {
                        // A null key here and below turns off the path cache for this call, since
                        // pathCacheKey becomes null too.
                        clientKey = null;
                    }
                } else {
                    clientKey = null;
                }
                // The active network is queried again here; wifiLike is true only for wifi or
                // ethernet, and false whenever the network, manager or capabilities are missing.
                Network n2 = nr.activeNetwork();
                NetworkCapabilities nc2;
                boolean wifiLike = n2 != null && cm != null
                    && (nc2 = cm.getNetworkCapabilities(n2)) != null
                    && (nc2.hasTransport(1) || nc2.hasTransport(3));
                SwitchTask socketSupplier = new SwitchTask(0, this.socketFactory, SocketFactory.class, "createSocket",
                    "createSocket()Ljava/net/Socket;", 0, 0);
                SwitchCallback leaseHolder = new SwitchCallback(0, this, request);
                int timeout = 30000;
                boolean retry = true;
                RelayConfig params = new RelayConfig(
                    host, port, 32768, 1350, 1, null, 0, 262144, 8, 24,
                    leaseHolder, timeout, retry, clientKey, wifiLike,
                    socketSupplier, new SwitchingFunction(2, this));
                // Dashes are stripped, so the id is 32 hex characters; the same id goes to the
                // log, the session and both error handlers.
                String sessionId = UUID.randomUUID().toString().replace("-", "");
                Log.i("BHTTP", "Creating binary BHTTP socket sessionId=" + sessionId
                    + " target=" + host + ":" + port);
                // The key pairs the network key with the target, e.g.
                // "wifi:<network>:1500|host:443", so one host reached over a different network or
                // MTU is validated separately.
                if (clientKey != null) {
                    pathCacheKey = clientKey + "|" + host + ":" + port;
                } else {
                    pathCacheKey = null;
                }
                RelayConfig resolved = null;
                long now = System.currentTimeMillis();
                boolean cacheHit = false;
                if (pathCacheKey != null) {
                    CachedValidation entry = PathValidator.validatedPaths.get(pathCacheKey);
                    // An entry counts only while unexpired; an expired entry is removed and
                    // handled like a miss below.
                    if (entry != null && entry.expiresAt > now) {
                        // add returns false when the key is already pending, so a second refresh
                        // thread is not started for that key.
                        boolean newRefresh = PathValidator.pendingValidations.add(pathCacheKey);
                        if (newRefresh) {
                            WorkerTask worker = new WorkerTask(1, params, pathCacheKey);
                            Thread refreshThread = new Thread(worker, "BhttpPath-Refresh");
                            // Daemon, so the refresh thread cannot keep the process alive.
                            refreshThread.setDaemon(true);
                            refreshThread.start();
                        }
                        // The cached result is used at once, tagged "cache", without waiting for
                        // the refresh.
                        resolved = PathValidator.withPath(params, entry.result, "cache");
                        cacheHit = true;
                    } else {
                        PathValidator.validatedPaths.remove(pathCacheKey);
                    }
                }
                if (!cacheHit) {
                    // A miss validates synchronously; the result is cached for 1,800,000 ms (30
                    // minutes) when a key exists, and otherwise used for this call only.
                    ValidationResult fresh = PathValidator.validate(params);
                    if (pathCacheKey != null) {
                        PathValidator.validatedPaths.put(pathCacheKey, new CachedValidation(fresh, now + 1800000L));
                    }
                    resolved = PathValidator.withPath(params, fresh, "probe");
                }
                BhttpSession session = new BhttpSession(resolved, sessionId);
                try {
                    // The probe opens a stream of type 1, writes an empty frame, and passes the
                    // stream's final read to writeFinal; the finally releases the stream even if
                    // this fails.
                    session.connect();
                    Exchange probeStream = session.open((byte) 1);
                    try {
                        session.writeFrame(probeStream.streamId, (byte) 1, 0L, new byte[0]);
                        BhttpSession.writeFinal((byte) 1, BhttpSession.readFinal(probeStream.incoming));
                    } finally {
                        session.release(probeStream);
                    }
                } catch (Throwable t) {
                    // Any failure in connect or the probe aborts the session before rethrowing, so
                    // no half-open session is left.
                    session.abort();
                    throw t;
                }
                // Both error handlers get this reference before the multiplexer exists; it is
                // filled only after construction, below.
                AtomicReference<Multiplexer> sessionRef = new AtomicReference<>();
                int pendingLimit = resolved.downloadConcurrency;
                // The download window is the resolved concurrency clamped to 1..32, so 0 becomes 1
                // and 50 becomes 32.
                int ackWindow = kotlin.ranges.RangesKt.coerceIn(pendingLimit, 1, 32);
                BhttpDownloadStream download = new BhttpDownloadStream(session, ackWindow,
                    new StreamErrorHandler(sessionId, sessionRef, session, 0));
                int chunkSize = resolved.chunkSize;
                // A non-positive chunk size falls back to 32768 bytes.
                if (chunkSize <= 0) {
                    chunkSize = 32768;
                }
                int initialQuota = resolved.uploadConcurrency;
                // The upload worker count is the upload concurrency clamped to 1..16.
                BhttpUploadOutputStream upload = new BhttpUploadOutputStream(session, chunkSize,
                    kotlin.ranges.RangesKt.coerceIn(initialQuota, 1, 16),
                    new StreamErrorHandler(sessionId, sessionRef, session, 1));
                BhttpSession session2 = session;
                Multiplexer multiplexer = new Multiplexer(download, upload, session2,
                    new CloseHandler(sessionId, download, upload, session2, 1));
                sessionRef.set(multiplexer);
                // If registration is refused, the fully built multiplexer is closed before failing
                // so its streams and session do not stay open.
                if (this.cancelState.register(multiplexer)) {
                    this.logger.log("<b>BHTTP session connected.</b>", new Object[0]);
                    return ConnectionContext.withSession(chain, multiplexer);
                }
                multiplexer.close();
                Errors.fail("BHTTP connection cancelled");
                return null;
            }
            Errors.illegalArgument("Address not provided");
            return null;
        }
        Errors.fail("BHTTP connection cancelled");
        return null;
    }

    @Override
    public final int getOrder() {
        return 5;
    }
}
