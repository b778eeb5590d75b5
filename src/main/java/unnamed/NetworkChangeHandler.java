package unnamed;

/**
 * What the main screen does when the device's network changes (handleNetworkChanged, DispatchTask
 * 17): it reads the network's key from the device's network info and acts when it differs from
 * the last one seen; the parts it works with are the ones the screen gives it.
 */
public final class NetworkChangeHandler {
    public final PreferenceStore storage;
    public final TextRepository texts;
    public final DeviceNetworkInfo source;
    public final VpnViewModel main;
    public final EventBus actions;
    public final SessionController config;
    public final MainThread runner;
    /** The key of the last network seen, null before the first. */
    public String lastKey;

    public NetworkChangeHandler(PreferenceStore storage, TextRepository texts, DeviceNetworkInfo source, VpnViewModel main, EventBus actions, SessionController config, MainThread runner) {
        this.storage = storage;
        this.texts = texts;
        this.source = source;
        this.main = main;
        this.actions = actions;
        this.config = config;
        this.runner = runner;
    }
}
