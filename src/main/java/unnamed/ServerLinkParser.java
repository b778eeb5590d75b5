package unnamed;

import com.alrevex.config.ServerConfig;

/** Turns one server share link into a server config; null when the link is not of its kind or does not parse. */
public interface ServerLinkParser {
    ServerConfig parse(String server);
}
