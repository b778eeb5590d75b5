/*
 * Implements the measurement API over a MeasurementConnection by turning each call into a task on
 * the connection's queue. Getters pair their task with a fresh ResultSink, block in awaitBundle
 * for a per-call timeout, then extract a typed value. Logging and setter calls only enqueue and
 * return. getTimestamp is the one call that reads the connection directly.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Measurement API that forwards calls to a connection and waits for their results.
 */
public final class MessengerClient implements MeasurementApi {

    public final MeasurementConnection connection;

    public MessengerClient(MeasurementConnection connection) {
        this.connection = connection;
    }

    /**
     * Waits at most 50 ms for the instance id, the shortest timeout here.
     */
    @Override
    public final String getAppInstanceId() {
        ResultSink sink = new ResultSink();
        MeasurementConnection service = this.connection;
        service.enqueue(new SinkQueryTask(service, sink, 1));
        return (String) ResultSink.extract(sink.awaitBundle(50L), String.class);
    }

    @Override
    public final List getConditionalUserProperties(
            String origin, String name) {
        ResultSink sink = new ResultSink();
        MeasurementConnection service = this.connection;
        service.enqueue(new EventQueryTask(service, origin, name, sink, 1));
        // Waits up to 5000 ms. A null result becomes the immutable Collections.EMPTY_LIST, so this
        // method never returns null.
        List list = (List) ResultSink.extract(sink.awaitBundle(5000L), List.class);
        if (list == null) {
            return Collections.EMPTY_LIST;
        }
        return list;
    }

    @Override
    public final String getGmpAppId() {
        ResultSink sink = new ResultSink();
        MeasurementConnection service = this.connection;
        service.enqueue(new SinkQueryTask(service, sink, 0));
        return (String) ResultSink.extract(sink.awaitBundle(500L), String.class);
    }

    @Override
    public final int getMaxLength(final String str) {
        ResultSink sink = new ResultSink();
        MeasurementConnection service = this.connection;
        service.enqueue(new KeyedQueryTask(service, str, sink, 1));
        // Waits up to 10000 ms, and a null result falls back to 25.
        Integer num = (Integer) ResultSink.extract(sink.awaitBundle(10000L), Integer.class);
        if (num == null) {
            return 25;
        }
        return num;
    }

    @Override
    public final long getTimestamp() {
        return this.connection.timestamp();
    }

    @Override
    public final String getUserId() {
        ResultSink sink = new ResultSink();
        MeasurementConnection service = this.connection;
        // Each getter passes its own SinkQueryTask kind: 1 for instance id, 0 for GMP app id, 4
        // for user id and 3 for session token. The last two add a false flag.
        service.enqueue(new SinkQueryTask(service, sink, 4, false));
        return (String) ResultSink.extract(sink.awaitBundle(500L), String.class);
    }

    @Override
    public final Map getUserProperties(String origin,
                                       String name,
                                       boolean includeInternal) {
        ResultSink sink = new ResultSink();
        MeasurementConnection service = this.connection;
        service.enqueue(new EventPropertyTask(service, origin, name,
                includeInternal, sink));
        // Waits up to 5000 ms. A null or empty bundle returns Collections.EMPTY_MAP.
        BaseBundle map = sink.awaitBundle(5000L);
        if (map != null) {
            if (map.size() != 0) {
                int size = map.size();
                final HashMap result =
                        new HashMap(size);
                for (final String key : map.keySet()) {
                    final Object obj = map.get(key);
                    // Only Double, Long and String values are copied. For example, a bundle {a=1L,
                    // b=true, c="x"} yields {a=1L, c="x"}.
                    if (obj instanceof Double ||
                            obj instanceof Long || obj instanceof String) {
                        result.put(key, obj);
                    }
                }
                return result;
            }
        }
        return Collections.EMPTY_MAP;
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        MeasurementConnection service = this.connection;
        // The task is queued with no sink, so the call returns without waiting.
        service.enqueue(new EventQueryTask(service, str, str2, bundle, 0));
    }

    @Override
    public final void sendEvent(String str, String str2, Bundle bundle) {
        MeasurementConnection service = this.connection;
        // sendEvent reuses EventPropertyTask with a bundle and a true flag, whereas
        // getUserProperties passes includeInternal and a sink.
        service.enqueue(new EventPropertyTask(service, str, str2,
                bundle,
                true));
    }

    @Override
    public final void setCurrentScreen(String screenName) {
        MeasurementConnection service = this.connection;
        // setCurrentScreen and setUserId share StringCommandTask and differ only by kind 0 and 1.
        service.enqueue(new StringCommandTask(service, screenName, 0));
    }

    @Override
    public final void setGlobalProperties(final Bundle bundle) {
        MeasurementConnection service = this.connection;
        service.enqueue(new BundleCommandTask(service, bundle, 1));
    }

    @Override
    public final void setUserId(String userId) {
        MeasurementConnection service = this.connection;
        service.enqueue(new StringCommandTask(service, userId, 1));
    }

    @Override
    public final String getSessionToken() {
        ResultSink sink = new ResultSink();
        MeasurementConnection service = this.connection;
        service.enqueue(new SinkQueryTask(service, sink, 3, false));
        return (String) ResultSink.extract(sink.awaitBundle(500L), String.class);
    }
}
