/*
 * A channel that forwards authority and newCall to the delegate's inner channel, and shutdown to
 * the delegate itself. Every wrapper is registered through the static reference queue and
 * registry, which all instances share.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public final class ForwardingWrapper extends ChannelBase {
    public static final ReferenceQueue referenceQueue = new ReferenceQueue<>();
    public static final ConcurrentHashMap cleanupRegistry = new ConcurrentHashMap<>();
    public static final Logger logger = Logger.getLogger(ForwardingWrapper.class.getName());
    public final ChannelDelegate delegate;

    public ForwardingWrapper(ChannelDelegate delegate) {
        // The delegate is assigned before this is handed to ChannelReference, so the wrapper
        // passed there already holds it.
        this.delegate = delegate;
        // Tracks this wrapper through the shared reference queue and registry.
        new ChannelReference(this, delegate, referenceQueue, cleanupRegistry);
    }

    @Override
    public final String authority() {
        return this.delegate.channel.authority();
    }

    @Override
    public final RemoteCall newCall(MethodSpec methodSpec, CallSettings callSettings) {
        return this.delegate.channel.newCall(methodSpec, callSettings);
    }

    @Override
    public final void shutdown() {
        // Unlike the other calls, shutdown goes to the delegate, not to its channel.
        this.delegate.shutdown();
    }

    @Override
    public final String toString() {
        FieldListBuilder helper = ToStrings.helper(this);
        helper.add(this.delegate, "delegate");
        return helper.toString();
    }
}
