package unnamed;

/** The response side of an {@link ExchangeRecord}. */
public interface ExchangeResponse {
}
