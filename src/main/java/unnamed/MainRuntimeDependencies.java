/*
 * An immutable bundle of the sixteen services the main runtime needs, from the event bus and
 * session controller through the VPN starter, ads, analytics and failure reporting to config
 * import from the clipboard. The constructor stores each argument as given. equals, hashCode and
 * toString each walk all sixteen fields in declaration order, so a bundle behaves as a value
 * compared field by field rather than by identity.
 */
package unnamed;

public final class MainRuntimeDependencies {
    public final EventBus appActions;
    public final SessionController config;
    /**
     * Holds the VpnViewModel passed as vpnViewModel, which toString labels main.
     */
    public final VpnViewModel main;
    public final CredentialsViewModel user;
    public final PreferenceStore storage;
    public final TextRepository textRepository;
    /**
     * Holds the VpnStarter passed as vpnStarter, which toString labels vpnTunnelController.
     */
    public final VpnStarter vpnTunnelController;
    public final DeviceNetworkInfo deviceNetworkInfo;
    public final AdsProvider adsProvider;
    public final AppResetter appResetter;
    public final ScreenFactory screenFactory;
    public final RunnableTask messagingInitializer;
    public final FailureReporter failureReporter;
    public final AppAnalytics appAnalytics;
    public final MainThread taskRunner;
    public final ConfigImportClipboard configImportClipboard;

    public MainRuntimeDependencies(EventBus appActions, SessionController config, VpnViewModel vpnViewModel, CredentialsViewModel user, PreferenceStore storage, TextRepository textRepository, VpnStarter vpnStarter, DeviceNetworkInfo deviceNetworkInfo, AdsProvider adsProvider, AppResetter appResetter, ScreenFactory screenFactory, RunnableTask messagingInitializer, FailureReporter failureReporter, AppAnalytics appAnalytics, MainThread taskRunner, ConfigImportClipboard configImportClipboard) {
        // Arguments are stored without checks. Only two parameters differ from their field names:
        // vpnViewModel goes into main and vpnStarter into vpnTunnelController.
        this.appActions = appActions;
        this.config = config;
        this.main = vpnViewModel;
        this.user = user;
        this.storage = storage;
        this.textRepository = textRepository;
        this.vpnTunnelController = vpnStarter;
        this.deviceNetworkInfo = deviceNetworkInfo;
        this.adsProvider = adsProvider;
        this.appResetter = appResetter;
        this.screenFactory = screenFactory;
        this.messagingInitializer = messagingInitializer;
        this.failureReporter = failureReporter;
        this.appAnalytics = appAnalytics;
        this.taskRunner = taskRunner;
        this.configImportClipboard = configImportClipboard;
    }

    @Override // java.lang.Object
    public final boolean equals(Object that) {
        // Identity is checked first. Otherwise each field pair goes through
        // ClientUtils.areEqualNullSafe, and the || chain stops at the first mismatch, so later
        // fields are then not compared.
        if (this == that) {
            return true;
        }
        if (!(that instanceof MainRuntimeDependencies)) {
            return false;
        }
        MainRuntimeDependencies mainRuntimeDependencies = (MainRuntimeDependencies) that;
        if (!ClientUtils.areEqualNullSafe(this.appActions, mainRuntimeDependencies.appActions) || !ClientUtils.areEqualNullSafe(this.config, mainRuntimeDependencies.config) || !ClientUtils.areEqualNullSafe(this.main, mainRuntimeDependencies.main) || !ClientUtils.areEqualNullSafe(this.user, mainRuntimeDependencies.user) || !ClientUtils.areEqualNullSafe(this.storage, mainRuntimeDependencies.storage) || !ClientUtils.areEqualNullSafe(this.textRepository, mainRuntimeDependencies.textRepository) || !ClientUtils.areEqualNullSafe(this.vpnTunnelController, mainRuntimeDependencies.vpnTunnelController) || !ClientUtils.areEqualNullSafe(this.deviceNetworkInfo, mainRuntimeDependencies.deviceNetworkInfo) || !ClientUtils.areEqualNullSafe(this.adsProvider, mainRuntimeDependencies.adsProvider) || !ClientUtils.areEqualNullSafe(this.appResetter, mainRuntimeDependencies.appResetter) || !ClientUtils.areEqualNullSafe(this.screenFactory, mainRuntimeDependencies.screenFactory) || !ClientUtils.areEqualNullSafe(this.messagingInitializer, mainRuntimeDependencies.messagingInitializer) || !ClientUtils.areEqualNullSafe(this.failureReporter, mainRuntimeDependencies.failureReporter) || !ClientUtils.areEqualNullSafe(this.appAnalytics, mainRuntimeDependencies.appAnalytics) || !ClientUtils.areEqualNullSafe(this.taskRunner, mainRuntimeDependencies.taskRunner) || !ClientUtils.areEqualNullSafe(this.configImportClipboard, mainRuntimeDependencies.configImportClipboard)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A 31-multiplier polynomial written inside out. Starting from appActions, each next
        // field's hash is added to the running value times 31, and configImportClipboard is added
        // last without a multiply. Example: if appActions hashes to 1 and config to 2, the first
        // step gives 1 * 31 + 2 = 33, the next gives 33 * 31 plus main's hash, and so on. int
        // overflow simply wraps.
        return this.configImportClipboard.hashCode() + ((this.taskRunner.hashCode() + ((this.appAnalytics.hashCode() + ((this.failureReporter.hashCode() + ((this.messagingInitializer.hashCode() + ((this.screenFactory.hashCode() + ((this.appResetter.hashCode() + ((this.adsProvider.hashCode() + ((this.deviceNetworkInfo.hashCode() + ((this.vpnTunnelController.hashCode() + ((this.textRepository.hashCode() + ((this.storage.hashCode() + ((this.user.hashCode() + ((this.main.hashCode() + ((this.config.hashCode() + (this.appActions.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Fields are read into locals first, configImportClipboard before the rest, yet it is
        // still appended last. The output follows declaration order as name=value pairs inside
        // MainRuntimeDependencies(...).
        ConfigImportClipboard configImportClipboard = this.configImportClipboard;
        EventBus appActions = this.appActions;
        SessionController config = this.config;
        VpnViewModel vpnViewModel = this.main;
        CredentialsViewModel user = this.user;
        PreferenceStore storage = this.storage;
        TextRepository textRepository = this.textRepository;
        VpnStarter vpnStarter = this.vpnTunnelController;
        DeviceNetworkInfo deviceNetworkInfo = this.deviceNetworkInfo;
        AdsProvider adsProvider = this.adsProvider;
        AppResetter appResetter = this.appResetter;
        ScreenFactory screenFactory = this.screenFactory;
        RunnableTask runnableTask = this.messagingInitializer;
        FailureReporter failureReporter = this.failureReporter;
        AppAnalytics appAnalytics = this.appAnalytics;
        MainThread taskRunner = this.taskRunner;
        // Appending an object goes through String.valueOf, so a null field prints as null instead
        // of failing.
        StringBuilder sb = new StringBuilder();
        sb.append("MainRuntimeDependencies(");
        sb.append("appActions=");
        sb.append(appActions);
        sb.append(", config=");
        sb.append(config);
        sb.append(", main=");
        sb.append(vpnViewModel);
        sb.append(", user=");
        sb.append(user);
        sb.append(", storage=");
        sb.append(storage);
        sb.append(", textRepository=");
        sb.append(textRepository);
        sb.append(", vpnTunnelController=");
        sb.append(vpnStarter);
        sb.append(", deviceNetworkInfo=");
        sb.append(deviceNetworkInfo);
        sb.append(", adsProvider=");
        sb.append(adsProvider);
        sb.append(", appResetter=");
        sb.append(appResetter);
        sb.append(", screenFactory=");
        sb.append(screenFactory);
        sb.append(", messagingInitializer=");
        sb.append(runnableTask);
        sb.append(", failureReporter=");
        sb.append(failureReporter);
        sb.append(", appAnalytics=");
        sb.append(appAnalytics);
        sb.append(", taskRunner=");
        sb.append(taskRunner);
        sb.append(", configImportClipboard=");
        sb.append(configImportClipboard);
        sb.append(")");
        return sb.toString();
    }
}
