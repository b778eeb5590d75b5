package com.quatanix.presentation.ui;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;

import com.quatanix.app.AppInitializer;

import unnamed.AppAnalytics;
import unnamed.PreferenceStore;
import unnamed.AppState;
import unnamed.BackPressInitializer;
import unnamed.AdsProvider;
import unnamed.MainThread;
import unnamed.ControllerFactory;
import unnamed.ControllerInitializer;
import unnamed.CrashGuardian;
import unnamed.FailureReporter;
import unnamed.ErrorHandler;
import unnamed.EventBus;
import unnamed.ConfigImportClipboard;
import unnamed.Lazies;
import kotlin.Lazy;
import unnamed.TextRepository;
import unnamed.ConfigImportDialogFragment;
import unnamed.LocationFragment;
import unnamed.MainRuntimeDependencies;
import unnamed.MainScreenBinder;
import unnamed.MainScreenRequests;
import unnamed.ScreenHolder;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ScreenFactory;
import unnamed.DeviceNetworkInfo;
import unnamed.CredentialsViewModel;
import unnamed.AppResetter;
import unnamed.RunnableTask;
import unnamed.SessionController;
import unnamed.SynchronizedLazy;
import unnamed.VpnStarter;
import unnamed.VpnViewModel;

/**
 * Screen that owns the VPN controls; most of its behaviour lives in native methods, so only field
 * setup and the lazies are visible here.
 */
public final class MainActivity extends AppCompatActivity {

    @Deprecated
    public static final long DEFAULT_TIMEOUT_MS = 15000L;

    private static final AppState appState;

    static {
        // Runs before appState is built, so anything AppState needs from this call is already in
        // place when the class loads.
        AppInitializer.classesInit0(14);
        appState = new AppState();
    }
    
    /**
     * The first lazy argument is 3 for these four controllers and 1 for the ones below; each
     * initializer gets this activity plus an index that picks which controller it builds.
     */
    private final Lazy connectionController = Lazies.lazy(3, new ControllerInitializer(this, 0));
    private final Lazy statusController = Lazies.lazy(3, new ControllerInitializer(this, 1));
    private final Lazy serviceController = Lazies.lazy(3, new ControllerInitializer(this, 2));
    private final Lazy logController = Lazies.lazy(3, new ControllerInitializer(this, 3));
    /**
     * ControllerFactory indices run 9 to 21 across these fields and are not in field order, so
     * match each field by its index, not by its position.
     */
    private final Lazy profileController = Lazies.lazy(1, new ControllerFactory(this, 13));
    private final Lazy routeController = Lazies.lazy(1, new ControllerFactory(this, 14));
    private final Lazy dnsController = Lazies.lazy(1, new ControllerFactory(this, 15));
    private final Lazy proxyController = Lazies.lazy(1, new ControllerFactory(this, 16));
    private final Lazy certificateController = Lazies.lazy(1, new ControllerFactory(this, 17));
    private final Lazy keyController = Lazies.lazy(1, new ControllerFactory(this, 18));
    private final Lazy updateController = Lazies.lazy(1, new ControllerFactory(this, 19));
    private final Lazy billingController = Lazies.lazy(1, new ControllerFactory(this, 20));
    private final Lazy analyticsController = Lazies.lazy(1, new ControllerFactory(this, 21));
    private final Lazy themeController = Lazies.lazy(1, new ControllerFactory(this, 9));
    private final Lazy localeController = Lazies.lazy(1, new ControllerFactory(this, 10));
    private final Lazy permissionController = Lazies.lazy(1, new ControllerFactory(this, 11));
    private final Lazy notificationController = Lazies.lazy(1, new ControllerFactory(this, 12));

    /**
     * Static accessors let other classes reach the private native getters without widening their
     * visibility.
     */
    public static VpnStarter accessVpnStarter(MainActivity activity) {
        return a1(activity);
    }
    
    public static ScreenFactory accessOverlayController(MainActivity activity) {
        return b1(activity);
    }

    /** The main screen's binder, for the dialogs the screen opens (the menu's actions). */
    public static MainScreenBinder accessScreenBinder(MainActivity activity) {
        return activity.T0();
    }
    
    private Runnable pendingRunnable;
    
    /**
     * Uses a SynchronizedLazy, unlike the Lazies.lazy fields above, so first access is guarded
     * against being initialised twice across threads.
     */
    private final Lazy backPressHandler = new SynchronizedLazy(new BackPressInitializer(this, 0));

    /*
     * The getter bodies were native. Each returns one lazy: the field names follow the getter
     * types (profileController for ProfileStore, ...), and the four view models are, in
     * ControllerInitializer order, the app actions, config, main and user models.
     */
    private final EventBus H0() {
        return (EventBus) connectionController.getValue();
    }

    private final PreferenceStore I0() {
        return (PreferenceStore) updateController.getValue();
    }

    private final FailureReporter J0() {
        return (FailureReporter) dnsController.getValue();
    }

    private final AppResetter K0() {
        return (AppResetter) profileController.getValue();
    }

    private final VpnStarter L0() {
        return (VpnStarter) routeController.getValue();
    }

    private final SessionController M0() {
        return (SessionController) statusController.getValue();
    }

    private final CrashGuardian N0() {
        return (CrashGuardian) proxyController.getValue();
    }

    private final MainThread O0() {
        return (MainThread) certificateController.getValue();
    }

    private final ConfigImportClipboard P0() {
        return (ConfigImportClipboard) keyController.getValue();
    }

    private final VpnViewModel Q0() {
        return (VpnViewModel) serviceController.getValue();
    }

    private final RunnableTask R0() {
        return (RunnableTask) notificationController.getValue();
    }

    private final ScreenFactory S0() {
        return (ScreenFactory) themeController.getValue();
    }

    private final MainScreenBinder T0() {
        return (MainScreenBinder) backPressHandler.getValue();
    }

    private final AdsProvider U0() {
        return (AdsProvider) billingController.getValue();
    }

    private final AppAnalytics V0() {
        return (AppAnalytics) analyticsController.getValue();
    }

    private final TextRepository W0() {
        return (TextRepository) localeController.getValue();
    }

    private final DeviceNetworkInfo X0() {
        return (DeviceNetworkInfo) permissionController.getValue();
    }

    private final CredentialsViewModel Y0() {
        return (CredentialsViewModel) logController.getValue();
    }

    private static final VpnStarter a1(MainActivity activity) {
        return activity.L0();
    }

    private static final ScreenFactory b1(MainActivity activity) {
        return activity.S0();
    }

    /**
     * The offline config handed to the app: the shared text, else the text behind the opened URI;
     * null when there is none.
     */
    private final String G0(Intent intent) {
        if (intent == null) {
            return null;
        }
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        Uri data = intent.getData();
        if (text == null && data != null) {
            try (InputStream in = getContentResolver().openInputStream(data)) {
                text = in == null ? null : new String(in.readAllBytes(), "UTF-8");
            } catch (Exception e) {
                return null;
            }
        }
        return text == null || text.trim().isEmpty() ? null : text.trim();
    }

    /**
     * The main screen's binder, built from the injected parts; the activity's content view is the
     * container the screen is shown in.
     */
    public final MainScreenBinder createScreenBinder() {
        MainRuntimeDependencies dependencies = new MainRuntimeDependencies(H0(), M0(), Q0(), Y0(), I0(), W0(), L0(), X0(), U0(), K0(), S0(), R0(), J0(), V0(), O0(), P0());
        ErrorHandler container = new ErrorHandler(1, this, MainActivity.class, "setContentView", "setContentView(Landroid/view/View;)V", 0, 19);
        return new MainScreenBinder(this, dependencies, container);
    }

    /** Builds the main screen from the injected parts and starts what it runs while shown. */
    public final void Z0(Bundle bundle) {
        MainScreenBinder binder = T0();
        // The activity result launchers register now: androidx refuses them once STARTED.
        binder.lazyStatus.getValue();
        binder.lazyBanner.getValue();
        binder.bindings.showScreen(binder.viewModel.screenFactory.preferWebLayout());
        getLifecycle().addObserver(binder.messageListener);
        getLifecycle().addObserver(binder.lifecycleHook);
        getLifecycle().addObserver(new MainScreenRequests(binder));
        binder.feedbackHost.run();
        binder.updateChecker.run();
        if (bundle == null) {
            binder.lazyToast.getValue();
            importOfflineConfig(getIntent());
            // The location prompt: it asks or sends only when the appearance's SEND_LOCATION says so.
            getSupportFragmentManager().beginTransaction().add(new LocationFragment(), "location").commit();
        }
    }

    private void importOfflineConfig(Intent intent) {
        String payload = G0(intent);
        if (payload != null) {
            importOfflineConfig(payload);
        }
    }

    /** An offline config (an opened file's or the page's DtImportConfig): it waits for the user to confirm its import. */
    public final void importOfflineConfig(String payload) {
        M0().setPendingImport(payload);
        new ConfigImportDialogFragment().show(getSupportFragmentManager(), "config_import");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Z0(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppState.quietMode.update(true);
        ConnectivityManager manager = (ConnectivityManager) T0().navigator.lazyHandler.getValue();
        manager.registerDefaultNetworkCallback(T0().navigator.lazyListener);
    }

    @Override
    public void onPause() {
        AppState.quietMode.update(false);
        ((ConnectivityManager) T0().navigator.lazyHandler.getValue()).unregisterNetworkCallback(T0().navigator.lazyListener);
        super.onPause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        importOfflineConfig(intent);
    }

    @Override
    public void onDestroy() {
        ScreenHolder screen = (ScreenHolder) T0().bindings.secondBytesOrScreen;
        if (screen != null) {
            screen.destroyAction.call();
            T0().bindings.secondBytesOrScreen = null;
        }
        super.onDestroy();
    }
}
