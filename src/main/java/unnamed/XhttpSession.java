/*
 * Runs HTTP exchanges for one session over an OkHttp client, where each request is a POST to a
 * fixed URL tagged with the session id and a mode. execute and sendDownloadAck register every Call
 * in activeCalls and recheck closed afterwards, which lets close cancel calls that race with it.
 * sendDownloadAck posts the bytesReceived count as an asynchronous ack, with at most one in
 * flight. buildErrorMessage condenses a failed response into one line.
 */
package unnamed;

import android.util.Log;

import java.io.Closeable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.text.StringsKt;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

public final class XhttpSession implements Closeable {

    public static final MediaType OCTET_STREAM;

    public final CopyOnWriteArrayList<Call> activeCalls;
    public final OkHttpClient client;
    public final String host;
    public final String sessionId;
    public final String url;
    /**
     * Null until a value is stored, and sendDownloadAck sends nothing while it is null; getVersion
     * exposes this same reference as a String.
     */
    public final AtomicReference pendingAck;
    public final AtomicLong bytesReceived;
    public final AtomicLong bytesAcked;
    /**
     * Keeps ack requests to one at a time: sendDownloadAck sets it and resets it on every early
     * exit, but not after enqueueing.
     */
    public final AtomicBoolean ackInFlight;
    public final AtomicBoolean ackPending;
    public final AtomicBoolean closed;
    /** The session's one open connection (DispatchLambda2's last case sets it). */
    public final ConnectionSlot connectionSlot = new ConnectionSlot();

    static {
        MediaType.Companion companion = MediaType.Companion;
        OCTET_STREAM = companion.get("application/octet-stream");
    }

    /** The body type of an upload, under the name the upload callback uses. */
    public static final MediaType MEDIA_TYPE = OCTET_STREAM;

    public XhttpSession(
        OkHttpClient client,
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

    /**
     * Builds "context: HTTP code" plus a detail: the status message for HTML bodies, otherwise up
     * to 100 characters of the body with angle brackets removed, and the status message again if
     * that snippet is empty.
     */
    public static String buildErrorMessage(Response response, String context) {
        String statusLine = "HTTP " + response.code();
        String statusMsg = StringsKt.trim((CharSequence) response.message()).toString();
        String bodyStr = "";
        try {
            String body = response.body().string();

            bodyStr = StringsKt.trim((CharSequence) body).toString();
        } catch (Throwable ignored) {
            // an unreadable body is treated as empty
        }
        String bodyContent = bodyStr;

        // Any body starting with "<" counts as HTML, so the stripping below only affects later
        // brackets; for example, 502 with message "Bad Gateway" and an HTML body gives "ctx: HTTP
        // 502 (Bad Gateway)".
        boolean isHtml = StringsKt.startsWith(bodyContent, "<", false) || StringsKt.contains(bodyContent, "<html>", true) || StringsKt.contains(bodyContent, "<!DOCTYPE", true);

        if (isHtml) {
            if (statusMsg.length() > 0) {
                return context + ": " + statusLine + " (" + statusMsg + ")";
            }
            return context + ": " + statusLine;
        }

        int limit = 100;
        String stripped = StringsKt.replace(bodyContent, "<", "", false);
        String cleaned = StringsKt.replace(stripped, ">", "", false);
        // For example, the body "limit <a> reached" becomes "limit a reached", giving "ctx: HTTP
        // 429 (limit a reached)", and a longer body keeps only its first 100 characters.
        String truncated = StringsKt.take(cleaned, limit);
        String finalSnippet = StringsKt.trim((CharSequence) truncated).toString();

        if (finalSnippet.length() > 0) {
            return context + ": " + statusLine + " (" + finalSnippet + ")";
        } else if (statusMsg.length() > 0) {
            return context + ": " + statusLine + " (" + statusMsg + ")";
        }
        return context + ": " + statusLine;
    }

    /**
     * Every request starts as a POST with an empty body to the session URL, carrying host, session
     * id and mode headers plus no-cache headers, and callers may add more headers before building.
     */
    public final Request.Builder createRequest(String mode) {
        Request.Builder builder = new Request.Builder();
        builder.url(this.url);
        builder.method("POST", Util.EMPTY_REQUEST);

        builder.addHeader("Host", this.host);
        builder.addHeader("x-http-sid", this.sessionId);
        builder.addHeader("x-http-mode", mode);
        builder.addHeader("Cache-Control", "no-store, no-transform");
        builder.addHeader("Pragma", "no-cache");

        return builder;
    }

    @Override
    public final void close() {
        // compareAndSet lets only the first close log and cancel, so later calls do nothing.
        if (this.closed.compareAndSet(false, true)) {
            int size = this.activeCalls.size();
            Log.d("XHTTP", "Closing XhttpSession sessionId=" + this.sessionId + ", cancelling " + size + " active calls");
            // The loop walks a snapshot of the list, so removals made concurrently by execute's
            // finally do not disturb it.
            for (Call call : this.activeCalls) {
                call.cancel();
            }
        }
    }

    public final Response execute(Request builder) throws java.io.IOException {
        if (this.closed.get()) {
            Fail.illegalState("xhttp session is closed");
            return null;
        }
        Call call = this.client.newCall(builder);
        // Registering before the second closed check covers a race: if close ran after the first
        // check, it may have missed this call, so the recheck cancels it here.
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
            // The call leaves the list whether it returns or throws, so close only sees calls
            // still running.
            this.activeCalls.remove(call);
        }
    }

    public final void sendDownloadAck() {
        if (this.closed.get() || this.pendingAck.get() == null) {
            return;
        }
        // A caller that loses the flag returns at once, leaving ackPending set for a later call.
        if (!this.ackInFlight.compareAndSet(false, true)) {
            return;
        }
        if (!this.ackPending.getAndSet(false)) {
            this.ackInFlight.set(false);
            return;
        }
        long received = this.bytesReceived.get();
        long acked = this.bytesAcked.get();

        // There is nothing new to acknowledge; for example, received 4096 with acked 4096 sends
        // nothing and frees the flag.
        if (received <= acked) {
            this.ackInFlight.set(false);
            return;
        }

        Request.Builder builder = createRequest("ack");
        builder.addHeader("x-http-version", "2");
        String currentVal = String.valueOf(received);
        // The header carries the count read above, and the same number goes to the callback, even
        // if bytesReceived grows meanwhile.
        builder.addHeader("x-http-download-ack", currentVal);
        Request request = builder.build();

        OkHttpClient blockingClient = this.client;
        Call call = blockingClient.newCall(request);
        this.activeCalls.add(call);



        if (this.closed.get()) {
            this.activeCalls.remove(call);
            call.cancel();
            this.ackInFlight.set(false);
            return;
        }

        // ackInFlight stays set after this call is enqueued, so this method sends nothing more
        // until the flag is cleared.
        CallbackTask callback = new CallbackTask(this, received, 3);

        call.enqueue(callback);
    }

    // The members below are the session's own under the names the upload and ack callbacks
    // (ServiceActionFunction kinds 6 and 7) use.

    /** The highest download sequence to acknowledge. */
    public final AtomicLong getDownloadAck() {
        return bytesReceived;
    }

    /** The download ack the server was last sent. */
    public final AtomicLong getSentDownloadAck() {
        return bytesAcked;
    }

    /** The protocol version the server answered with, null before it did. */
    @SuppressWarnings("unchecked")
    public final AtomicReference<String> getVersion() {
        return (AtomicReference<String>) pendingAck;
    }

    public final Request.Builder newRequest(String mode) {
        return createRequest(mode);
    }

    public final void sendAck() {
        sendDownloadAck();
    }

    public static String describeFailure(Response response, String context) {
        return buildErrorMessage(response, context);
    }
}
