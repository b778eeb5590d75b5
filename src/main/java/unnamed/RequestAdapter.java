package unnamed;

public final class RequestAdapter extends ForwardingStream {
    /**
     * Passes every call straight through to the inner target.
     */
    public RequestAdapter(StreamTarget inner) {
        super(inner);
    }
}
