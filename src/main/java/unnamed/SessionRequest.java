package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionRequest {

    public static final int NONE = 0;

    public final RequestConfig config;
    public final List entries;
    public final RequestSource source;
    public final String name;
    /** The text the request carries (an offline config's text, a typed id), when made from one. */
    public final String value;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public SessionRequest(RequestConfig config, List entries, RequestSource source, String name) {
        this.config = config;
        this.entries = entries;
        this.source = source;
        this.name = name;
        this.value = null;
    }

    /** A request made from a text alone. */
    public SessionRequest(String value) {
        this.config = null;
        this.entries = null;
        this.source = null;
        this.name = null;
        this.value = value;
    }
}
