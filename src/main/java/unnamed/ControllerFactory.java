/*
 * Resolves one dependency each time it is invoked. The index set at construction picks the case:
 * index 1 builds a toggle controller, and the other known indexes return a Koin singleton or
 * MainThread. Any other index throws.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import org.koin.java.KoinJavaComponent;

/**
 * Builds one part on first use; index picks which. 1 is the VPN model's toggle controller (owner is
 * the VpnViewModel); 9 to 21 are the main screen's singletons, taken from Koin (owner is the
 * activity).
 */
public final class ControllerFactory implements Function0 {
    /**
     * Only index 1 casts the owner, so for the Koin cases the owner can be any object.
     */
    public final Object owner;
    public final int index;

    public ControllerFactory(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 1:
                // Each invoke makes a new controller, so a caller that wants a single instance
                // must keep the result.
                return new ToggleStateController((VpnViewModel) this.owner);
            case 9:
                // KoinJavaComponent.get looks up the global Koin context, so Koin must be started
                // before invoke runs.
                return KoinJavaComponent.get(ScreenFactory.class);
            case 10:
                return KoinJavaComponent.get(TextRepository.class);
            case 11:
                return KoinJavaComponent.get(DeviceNetworkInfo.class);
            case 12:
                return KoinJavaComponent.get(RunnableTask.class);
            case 13:
                return KoinJavaComponent.get(AppResetter.class);
            case 14:
                return KoinJavaComponent.get(VpnStarter.class);
            case 15:
                return KoinJavaComponent.get(FailureReporter.class);
            case 16:
                return KoinJavaComponent.get(CrashGuardian.class);
            case 17:
                // Index 17 needs no lookup and returns the MainThread singleton directly.
                return MainThread.INSTANCE;
            case 18:
                return KoinJavaComponent.get(ConfigImportClipboard.class);
            case 19:
                return KoinJavaComponent.get(PreferenceStore.class);
            case 20:
                return KoinJavaComponent.get(AdsProvider.class);
            case 21:
                return KoinJavaComponent.get(AppAnalytics.class);
            default:
                // Indexes 0 and 2 to 8, and any index outside 1 to 21, reach this line; for
                // example, index 5 throws "No controller 5".
                throw new IllegalArgumentException("No controller " + this.index);
        }
    }
}
