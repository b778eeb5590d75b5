package unnamed;

import android.content.Context;

/**
 * The app's VPN host, a Koin singleton (DependencyFactory case 25): it holds the collaborators a
 * tunnel start and its bookkeeping reach, each resolved from the scope in constructor order. The
 * remote settings and the analytics tracker are the ones the same Koin module binds beside it
 * (TaskDispatcher2 case 8).
 */
public final class VpnHost {
    public final Context context;
    public final ServiceRepository databaseFactory;
    public final RemoteSettings remoteConfig;
    public final AnalyticsTracker analytics;
    public final SessionState sessionState;
    public final WorkerFactory workerFactory;
    public final ConnectionMonitor connectionMonitor;
    public final VpnStarter vpnStarter;
    public final Logger2 logger;
    public final CrashReporter crashReporter;

    public VpnHost(Context context, ServiceRepository databaseFactory, RemoteSettings remoteConfig, AnalyticsTracker analytics,
                   SessionState sessionState, WorkerFactory workerFactory, ConnectionMonitor connectionMonitor,
                   VpnStarter vpnStarter, Logger2 logger, CrashReporter crashReporter) {
        this.context = context;
        this.databaseFactory = databaseFactory;
        this.remoteConfig = remoteConfig;
        this.analytics = analytics;
        this.sessionState = sessionState;
        this.workerFactory = workerFactory;
        this.connectionMonitor = connectionMonitor;
        this.vpnStarter = vpnStarter;
        this.logger = logger;
        this.crashReporter = crashReporter;
    }
}
