package unnamed;

/** The frame that ends an xhttp download stream: no more data follows. */
public final class EndMarker implements BridgeFrame {
    public static final EndMarker END = new EndMarker();
    public static final EndMarker INSTANCE = END;

    private EndMarker() {
    }

    @Override
    public String toString() {
        return "END";
    }
}
