/*
 * Abstract load balancer that defines constant keys for health-check and reconnect options and
 * declares the methods that create and shut down subchannels and the balancer itself;
 * onChannelReset does nothing unless a subclass overrides it.
 */
package unnamed;

public abstract class LoadBalancerBase {
    public static final ConfigKey HEALTH_CHECK_CONFIG_KEY = new ConfigKey("internal:health-checking-config", 0);
    public static final NetworkHolder HEALTH_CHECK_CONSUMER_KEY = new NetworkHolder(13, "internal:health-check-consumer-listener", null);
    /**
     * This key is the only one here given an explicit default value, Boolean.FALSE.
     */
    public static final NetworkHolder DISABLE_RECONNECT_KEY = new NetworkHolder(13, "internal:disable-subchannel-reconnect", Boolean.FALSE);
    public static final ConfigKey HAS_HEALTH_CHECK_PRODUCER_KEY = new ConfigKey("internal:has-health-check-producer-listener", 0);
    public static final ConfigKey PETIOLE_POLICY_KEY = new ConfigKey("io.grpc.IS_PETIOLE_POLICY", 0);

    public abstract Subchannel createSubchannel(SubchannelArgs subchannelArgs);

    public abstract void shutdown();

    public abstract void shutdownSubchannel(Subchannel subchannel);

    public void onChannelReset() {
    }
}
