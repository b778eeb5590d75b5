package unnamed;

/**
 * What the main screen is built from: which layout it prefers (the web page or the native
 * views), and the parts its page functions reach (configs, hotspot, actions, network data,
 * notifications, the diagnostic report and safe mode, which may be absent, and the layout's
 * settings).
 */
public final class ScreenFactory {
    public final ConfigRepository configRepository;
    public final HotSpotController hotSpotController;
    public final ActionDispatcher actionDispatcher;
    public final NetworkInfo networkDataSource;
    public final NotificationHelper notifier;
    public final CrashReportBuilder diagnosticReporter;
    public final SafeModeState safeModeState;
    public final LayoutSettings layoutSettings;
    private final boolean preferWeb;

    public ScreenFactory(ConfigRepository configRepository, HotSpotController hotSpotController, ActionDispatcher actionDispatcher, NetworkInfo networkDataSource, NotificationHelper notifier, CrashReportBuilder diagnosticReporter, SafeModeState safeModeState, LayoutSettings layoutSettings, boolean preferWeb) {
        this.configRepository = configRepository;
        this.hotSpotController = hotSpotController;
        this.actionDispatcher = actionDispatcher;
        this.networkDataSource = networkDataSource;
        this.notifier = notifier;
        this.diagnosticReporter = diagnosticReporter;
        this.safeModeState = safeModeState;
        this.layoutSettings = layoutSettings;
        this.preferWeb = preferWeb;
    }

    /** True when the screen should show the web page layout (where the device has a WebView). */
    public final boolean preferWebLayout() {
        return preferWeb;
    }
}
