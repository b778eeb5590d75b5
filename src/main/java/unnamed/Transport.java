package unnamed;

/** The transport a channel runs over; it can close one session by its sequence number and tag. */
public interface Transport {
    void closeSession(long sequence, String tag);
}
