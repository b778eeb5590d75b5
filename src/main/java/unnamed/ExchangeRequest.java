package unnamed;

/** The request side of an {@link ExchangeRecord}. */
public interface ExchangeRequest {
}
