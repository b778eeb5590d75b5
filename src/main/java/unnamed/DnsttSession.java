package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One DNS-tunnel (DNSTT) run: its settings and its current status, which StateActionRunner case 13
 * reads; stopping it (BackgroundTaskRunnable case 8) calls the client only when DNSTT is enabled.
 */
public final class DnsttSession {
    /** The DNSTT part of a config: whether the SSH connection goes through the DNS tunnel. */
    public static final class Settings {
        public final boolean enabled;

        public Settings(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public final Settings settings;

    /** The tunnel's status as last reported; null before any report. */
    public final AtomicReference<Object> status = new AtomicReference<>(null);

    public DnsttSession(Settings settings) {
        this.settings = settings;
    }
}
