package unnamed;

import android.content.Context;

import io.grpc.Channel;

import java.util.Objects;

/**
 * Helpers of the app's Koin module for the backend: a stub is built only on a channel that
 * validate accepts (DependencyFactory cases 0 and 3), and resolve gives the configuration fetcher
 * that the module binds (case 15) from the app's context.
 */
public final class ChannelValidator {
    public static final ChannelValidator INSTANCE = new ChannelValidator();

    private ChannelValidator() {
    }

    /** Throws when there is no channel to build a stub on. */
    public void validate(Channel channel) {
        Objects.requireNonNull(channel, "channel");
    }

    public ConfigFetcher resolve(Context context) {
        Objects.requireNonNull(context, "context");
        return new ConfigFetcher();
    }
}
