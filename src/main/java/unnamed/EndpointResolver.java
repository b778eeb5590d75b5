package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The endpoints side of a tunnel service, in three roles by constructor: with a Context it tells
 * the transports the phone's active network; with the config's endpoints it resolves a host name
 * to the address an endpoint gives for it; with kind 14 it is the tunnel client's log listener,
 * handing each line to the target function.
 */
public final class EndpointResolver implements libDTProto.LogListener {
    public final int kind;
    public final Object connectivityManager;
    public final List<EndpointEntry> entries;
    public final Object target;
    public final Object counter;

    public EndpointResolver(Context context) {
        this.kind = 0;
        this.connectivityManager = context.getApplicationContext().getSystemService(ConnectivityManager.class);
        this.entries = Collections.emptyList();
        this.target = null;
        this.counter = null;
    }

    public EndpointResolver(List<EndpointEntry> entries) {
        this.kind = 1;
        this.connectivityManager = null;
        this.entries = entries;
        this.target = null;
        this.counter = null;
    }

    public EndpointResolver(int kind, Object target, Object counter) {
        this.kind = kind;
        this.connectivityManager = null;
        this.entries = Collections.emptyList();
        this.target = target;
        this.counter = counter;
    }

    /** The network the phone uses now, or null. */
    public final Network activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) connectivityManager;
        return cm == null ? null : cm.getActiveNetwork();
    }

    /**
     * The address an endpoint gives for name (an entry for "name" or "name:port"), else name as it
     * is. domain is the config's domain, which the caller passes for context.
     */
    public final String resolve(int port, String name, String domain) {
        if (name == null) {
            return null;
        }
        String withPort = name + ":" + port;
        for (EndpointEntry entry : entries) {
            String host = entry.host;
            if (host != null && entry.address != null
                    && (host.equalsIgnoreCase(name) || host.equalsIgnoreCase(withPort))) {
                return entry.address;
            }
        }
        return name;
    }

    @Override
    public void log(String line) {
        ((Function1) target).invoke(line);
    }
}
