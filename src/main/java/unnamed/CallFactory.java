/*
 * Creates client calls for a channel. serviceName reports the channel config's authority. newCall
 * builds a CallImpl from the request, the call options and state read from the shared
 * ManagedChannelImpl: executor, scheduler, transport provider and card state. After construction,
 * the channel's decompressor and compressor registries are copied onto the call.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

public final class CallFactory extends ServiceDescriptor2 {

    public final ChannelConfig channelConfig;

    public CallFactory(ChannelConfig channelConfig) {
        this.channelConfig = channelConfig;
    }

    @Override
    public final String serviceName() {
        ChannelConfig channelConfig = this.channelConfig;
        String authority = channelConfig.authority;
        return authority;
    }

    @Override
    public final ClientStream newCall(Request method, CallOptions callOptions) {
        Object obj = CallImpl.sentinel;
        ManagedChannelImpl channelImpl = this.channelConfig.channel;
        Logger logger = ManagedChannelImpl.logger;
        Executor executor = callOptions.executor;
        // A per-call executor in the options wins; otherwise the channel's default executor runs
        // the call.
        if (executor == null) {
            executor = channelImpl.executor;
        }
        Executor executor2 = executor;
        ScheduledExecutorService scheduledExecutorService;
        // A terminated channel gives the call a null scheduled executor instead of the channel
        // executor's scheduler.
        if (channelImpl.terminated) {
            scheduledExecutorService = null;
        } else {
            ChannelExecutor channelExecutor = channelConfig.channel.channelExecutor;
            scheduledExecutorService = channelExecutor.holder.scheduledExecutor;
        }
        CardState channel = channelConfig.channel.cardState;
        CacheHolder2 channelTransportFactory = channelImpl.transportProvider;
        CallImpl callImpl = new CallImpl(method, executor2, callOptions, channelTransportFactory, scheduledExecutorService, channel);
        ManagedChannelImpl channelImpl2 = channelConfig.channel;
        // Both registries are assigned after construction, so the call sees the channel's values
        // at creation time.
        callImpl.decompressorRegistry = channelImpl2.decompressorRegistry;
        callImpl.compressorRegistry = channelImpl2.compressorRegistry;
        return callImpl;
    }
}
