package unnamed;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;

import java.util.Map;

/**
 * Replacement for the library-internal implementation of datatransport's EventInternal (its
 * AutoValue class is package-private): one event to send, with the values its builder collected.
 */
public final class TransportEvent extends EventInternal {
    private final String transportName;
    private final Integer code;
    private final EncodedPayload encodedPayload;
    private final long eventMillis;
    private final long uptimeMillis;
    private final Map<String, String> autoMetadata;
    private final Integer productId;
    private final String pseudonymousId;
    private final byte[] experimentIdsClear;
    private final byte[] experimentIdsEncrypted;

    /**
     * Keeps every value as given, with no check, and with no equals or hashCode two events match
     * only when they are the same object. The library's AutoValue class has its builder refuse
     * missing required values and compares events field by field.
     */
    public TransportEvent(String transportName, Integer code, EncodedPayload encodedPayload, long eventMillis, long uptimeMillis, Map<String, String> autoMetadata, Integer productId, String pseudonymousId, byte[] experimentIdsClear, byte[] experimentIdsEncrypted) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
        this.productId = productId;
        this.pseudonymousId = pseudonymousId;
        this.experimentIdsClear = experimentIdsClear;
        this.experimentIdsEncrypted = experimentIdsEncrypted;
    }

    @Override
    public String getTransportName() {
        return transportName;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public EncodedPayload getEncodedPayload() {
        return encodedPayload;
    }

    @Override
    public long getEventMillis() {
        return eventMillis;
    }

    @Override
    public long getUptimeMillis() {
        return uptimeMillis;
    }

    @Override
    protected Map<String, String> getAutoMetadata() {
        return autoMetadata;
    }

    @Override
    public Integer getProductId() {
        return productId;
    }

    @Override
    public String getPseudonymousId() {
        return pseudonymousId;
    }

    @Override
    public byte[] getExperimentIdsClear() {
        return experimentIdsClear;
    }

    @Override
    public byte[] getExperimentIdsEncrypted() {
        return experimentIdsEncrypted;
    }
}
