package unnamed;

/**
 * One endpoint of a tunnel config: a host name (or tag) and the address it stands for, with its
 * type and tag.
 */
public final class EndpointEntry {
    public final String host;
    public final String address;
    public final String type;
    public final String tag;

    public EndpointEntry(String host, String address, String type, String tag) {
        this.host = host;
        this.address = address;
        this.type = type;
        this.tag = tag;
    }
}
