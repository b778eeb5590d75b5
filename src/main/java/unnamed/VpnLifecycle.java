package unnamed;

/**
 * What the VPN's lifecycle reaches, a Koin singleton (DependencyFactory case 9): the VPN host, the
 * notification helper, the settings and the error recorder.
 */
public final class VpnLifecycle {
    public final VpnHost host;
    public final NotificationHelper notifications;
    public final SettingsStore settings;
    public final ErrorRecorder errorRecorder;

    public VpnLifecycle(VpnHost host, NotificationHelper notifications, SettingsStore settings, ErrorRecorder errorRecorder) {
        this.host = host;
        this.notifications = notifications;
        this.settings = settings;
        this.errorRecorder = errorRecorder;
    }
}
