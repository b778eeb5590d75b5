package unnamed;

import android.util.Log;

import java.io.Closeable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One transport session: every request carries the same host and session headers, and close
 * cancels all calls still in flight.
 */
public final class XhttpSession implements Closeable {

    public static final ContentType OCTET_STREAM;

    public final CopyOnWriteArrayList<HttpCall> activeCalls;
    public final HttpClient client;
    public final String host;
    public final String sessionId;
    public final String url;
    public final AtomicReference pendingAck;
    public final AtomicLong bytesReceived;
    public final AtomicLong bytesAcked;
    public final AtomicBoolean ackInFlight;
    public final AtomicBoolean ackPending;
    public final AtomicBoolean closed;

    static {
        ContentTypeCompanion companion = ContentType.Companion;
        OCTET_STREAM = ContentTypes.parse("application/octet-stream");
    }

    public XhttpSession(
        HttpClient client,
        String url,
        String host,
        String sessionId
    ) {
        this.client = client;
        this.url = url;
        this.host = host;
        this.sessionId = sessionId;
        this.activeCalls = new CopyOnWriteArrayList<>();
        this.pendingAck = new AtomicReference<>(null);
        this.bytesReceived = new AtomicLong(0);
        this.bytesAcked = new AtomicLong(0);
        this.ackInFlight = new AtomicBoolean(false);
        this.ackPending = new AtomicBoolean(false);
        this.closed = new AtomicBoolean(false);
    }

    public static String buildErrorMessage(HttpResponse response, String context) {
        String statusLine = StatusText.withPrefix(response.code, "HTTP ");
        String statusMsg = StringTools.trim(response.message).toString();
        String bodyStr = "";
        try {
            String body = response.body.readText();

            bodyStr = StringTools.trim(body).toString();
        } catch (Throwable ignored) {
            // an unreadable body is treated as empty
        }
        String bodyContent = bodyStr;

        // Bodies that look like HTML pages are left out of the message; only the status line and
        // reason are reported.
        boolean isHtml = StringMatch.startsWith(bodyContent, "<", false) || StringTools.contains(bodyContent, "<html>", true) || StringTools.contains(bodyContent, "<!DOCTYPE", true);

        if (isHtml) {
            if (statusMsg.length() > 0) {
                return context + ": " + statusLine + " (" + statusMsg + ")";
            }
            return TextJoin.join(context, ": ", statusLine);
        }

        // Angle brackets are removed and the snippet is capped at 100 characters, so a long body
        // cannot flood the error text.
        int limit = 100;
        String stripped = StringMatch.replace(bodyContent, "<", "", false);
        String cleaned = StringMatch.replace(stripped, ">", "", false);
        String truncated = StringTools.take(limit, cleaned);
        String finalSnippet = StringTools.trim(truncated).toString();

        // Body text is preferred over the status reason; with neither, the result is just
        // "context: HTTP 404".
        if (finalSnippet.length() > 0) {
            return context + ": " + statusLine + " (" + finalSnippet + ")";
        } else if (statusMsg.length() > 0) {
            return context + ": " + statusLine + " (" + statusMsg + ")";
        }
        return TextJoin.join(context, ": ", statusLine);
    }

    public final RequestBuilder createRequest(String mode) {
        RequestBuilder builder = new RequestBuilder();
        builder.url(this.url);
        builder.method("POST", RequestBodies.EMPTY);

        ((HeadersBuilder) builder.headers).add("Host", this.host);
        ((HeadersBuilder) builder.headers).add("x-http-sid", this.sessionId);
        ((HeadersBuilder) builder.headers).add("x-http-mode", mode);
        ((HeadersBuilder) builder.headers).add("Cache-Control", "no-store, no-transform");
        ((HeadersBuilder) builder.headers).add("Pragma", "no-cache");

        return builder;
    }

    @Override
    public final void close() {
        // compareAndSet makes close run once, so repeated calls cancel nothing twice.
        if (this.closed.compareAndSet(false, true)) {
            int size = this.activeCalls.size();
            Log.d("XHTTP", "Closing XhttpSession sessionId=" + this.sessionId + ", cancelling " + size + " active calls");
            for (HttpCall call : this.activeCalls) {
                call.cancel();
            }
        }
    }

    /**
     * The closed flag is checked again after registering the call, so a close racing with this
     * method still cancels it instead of leaving it untracked.
     */
    public final HttpResponse execute(HttpRequest builder) {
        if (this.closed.get()) {
            Fail.illegalState("xhttp session is closed");
            return null;
        }
        HttpCall call = new HttpCall(this.client, builder);
        this.activeCalls.add(call);
        if (this.closed.get()) {
            this.activeCalls.remove(call);
            call.cancel();
            Fail.illegalState("xhttp session is closed");
            return null;
        }
        try {
            return call.execute();
        } finally {
            // Removal runs on success and on failure alike, so activeCalls only ever holds calls
            // that have not yet returned.
            this.activeCalls.remove(call);
        }
    }

    /**
     * At most one ack is in flight; ackInFlight guards entry and is cleared on every early return
     * so later acks are not blocked forever.
     */
    public final void sendDownloadAck() {
        if (this.closed.get() || this.pendingAck.get() == null) {
            return;
        }
        if (!this.ackInFlight.compareAndSet(false, true)) {
            return;
        }
        // ackPending is consumed here, so a request for an ack that finds nothing new is dropped
        // rather than retried.
        if (!this.ackPending.getAndSet(false)) {
            this.ackInFlight.set(false);
            return;
        }
        long received = this.bytesReceived.get();
        long acked = this.bytesAcked.get();

        // Only acks progress: with 500 received and 500 acked nothing is sent.
        if (received <= acked) {
            this.ackInFlight.set(false);
            return;
        }

        RequestBuilder builder = createRequest("ack");
        ((HeadersBuilder) builder.headers).add("x-http-version", "2");
        // The ack reports the cumulative received count, not the delta since the last ack.
        String currentVal = String.valueOf(received);
        ((HeadersBuilder) builder.headers).add("x-http-download-ack", currentVal);
        HttpRequest request = new HttpRequest(builder);

        HttpClient blockingClient = this.client;
        HttpCall call = new HttpCall(blockingClient, request);
        this.activeCalls.add(call);



        if (this.closed.get()) {
            this.activeCalls.remove(call);
            call.cancel();
            this.ackInFlight.set(false);
            return;
        }

        CallbackTask callback = new CallbackTask(this, received, 3);

        // A call may be enqueued only once; a second attempt raises "Already Executed".
        if (call.executed.compareAndSet(false, true)) {
            Logging logging = Logging.INSTANCE;
            call.callStackTrace = Logging.INSTANCE.captureStackTrace();
            call.eventListener.getClass();
            QueuedCall waiter = new QueuedCall(call, callback);
            CardState.dispatch(blockingClient.dispatcher, waiter, null, null, 6);
            return;
        }
        StateChecks.raise("Already Executed");
    }
}
