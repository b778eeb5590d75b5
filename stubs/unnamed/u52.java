package unnamed;

/**
 * Replacement for an obfuscated copy of okhttp's Protocol (the served okhttp 4.12 has no HTTP_3,
 * so there is no public class to point at): the protocols that a connection may speak.
 */
public enum u52 {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    SPDY_3("spdy/3.1"),
    HTTP_2("h2"),
    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"),
    QUIC("quic"),
    HTTP_3("h3");

    private final String protocol;

    u52(String protocol) {
        this.protocol = protocol;
    }

    @Override
    public String toString() {
        return protocol;
    }
}
