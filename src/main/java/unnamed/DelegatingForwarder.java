/*
 * Forwards channel-helper calls to the helper that delegate() returns, which subclasses supply.
 * Each method calls delegate() anew on every use instead of storing it. Every override except
 * createSubchannel is final, so subclasses can change only subchannel creation; toString names the
 * delegate.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public abstract class DelegatingForwarder extends ChannelHelper {
    public abstract ChannelHelper delegate();

    @Override
    public SubchannelHandle createSubchannel(SubchannelArgs args) {
        return delegate().createSubchannel(args);
    }

    @Override
    public final ChannelLog getChannelLogger() {
        return delegate().getChannelLogger();
    }

    @Override
    public final ScheduledExecutorService getScheduledExecutorService() {
        return delegate().getScheduledExecutorService();
    }

    @Override
    public final SyncContext getSynchronizationContext() {
        return delegate().getSynchronizationContext();
    }

    @Override
    public final void refreshNameResolution() {
        delegate().refreshNameResolution();
    }

    @Override
    public final String toString() {
        ToStringBuilder helper = ObjectsHelper.toStringBuilder(this);
        helper.add(delegate(), "delegate");
        return helper.toString();
    }
}
