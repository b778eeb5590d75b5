package unnamed;

import io.grpc.Channel;
import io.grpc.ClientInterceptor;

/** The cached remote values: fetched over the backend channel (with its interceptor), kept in PrefsStore. */
public final class CacheStore {
    public final Channel channel;

    public final ClientInterceptor interceptor;

    public final PrefsStore prefs;

    public final LogFacade log;

    public final LogProxy logProxy;

    public CacheStore(Channel channel, ClientInterceptor interceptor, PrefsStore prefs, LogFacade log, LogProxy logProxy) {
        this.channel = channel;
        this.interceptor = interceptor;
        this.prefs = prefs;
        this.log = log;
        this.logProxy = logProxy;
    }
}
