/*
 * An immutable record pairing one request with its response and the retry count.
 */
package unnamed;

public final class ExchangeRecord {
    public final ExchangeRequest request;
    public final ExchangeResponse response;
    public final int retryCount;

    public ExchangeRecord(ExchangeRequest request, ExchangeResponse response, int retryCount) {
        this.request = request;
        this.response = response;
        this.retryCount = retryCount;
    }
}
