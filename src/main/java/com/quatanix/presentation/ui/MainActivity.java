package com.quatanix.presentation.ui;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;

import com.quatanix.app.AppInitializer;

import unnamed.AnalyticsTracker;
import unnamed.AppConfigStore;
import unnamed.AppState;
import unnamed.BackPressInitializer;
import unnamed.BillingManager;
import unnamed.CertificateStore;
import unnamed.ControllerFactory;
import unnamed.ControllerInitializer;
import unnamed.CrashGuardian;
import unnamed.Diagnostics;
import unnamed.EventBus;
import unnamed.KeyManager;
import unnamed.Lazies;
import kotlin.Lazy;
import unnamed.LocaleManager;
import unnamed.ConfigImportDialogFragment;
import unnamed.MainRuntimeDependencies;
import unnamed.MainScreenBinder;
import unnamed.ScreenHolder;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.OverlayController;
import unnamed.PermissionManager;
import unnamed.Preferences;
import unnamed.ProfileStore;
import unnamed.RouteTable;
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
    
    public static OverlayController accessOverlayController(MainActivity activity) {
        return b1(activity);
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

    private final AppConfigStore I0() {
        return (AppConfigStore) updateController.getValue();
    }

    private final Diagnostics J0() {
        return (Diagnostics) dnsController.getValue();
    }

    private final ProfileStore K0() {
        return (ProfileStore) profileController.getValue();
    }

    private final RouteTable L0() {
        return (RouteTable) routeController.getValue();
    }

    private final SessionController M0() {
        return (SessionController) statusController.getValue();
    }

    private final CrashGuardian N0() {
        return (CrashGuardian) proxyController.getValue();
    }

    private final CertificateStore O0() {
        return (CertificateStore) certificateController.getValue();
    }

    private final KeyManager P0() {
        return (KeyManager) keyController.getValue();
    }

    private final VpnViewModel Q0() {
        return (VpnViewModel) serviceController.getValue();
    }

    private final RunnableTask R0() {
        return (RunnableTask) notificationController.getValue();
    }

    private final OverlayController S0() {
        return (OverlayController) themeController.getValue();
    }

    private final MainScreenBinder T0() {
        return (MainScreenBinder) backPressHandler.getValue();
    }

    private final BillingManager U0() {
        return (BillingManager) billingController.getValue();
    }

    private final AnalyticsTracker V0() {
        return (AnalyticsTracker) analyticsController.getValue();
    }

    private final LocaleManager W0() {
        return (LocaleManager) localeController.getValue();
    }

    private final PermissionManager X0() {
        return (PermissionManager) permissionController.getValue();
    }

    private final Preferences Y0() {
        return (Preferences) logController.getValue();
    }

    private static final VpnStarter a1(MainActivity activity) {
        return (VpnStarter) activity.L0();
    }

    private static final OverlayController b1(MainActivity activity) {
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

    /** Builds the main screen from the injected parts and starts what it runs while shown. */
    public final void Z0(Bundle bundle) {
        MainScreenBinder binder = T0();
        // The activity result launchers register now: androidx refuses them once STARTED.
        binder.lazyStatus.getValue();
        binder.lazyBanner.getValue();
        binder.bindings.showScreen(binder.viewModel.screenFactory.preferWebLayout());
        getLifecycle().addObserver(binder.messageListener);
        getLifecycle().addObserver(binder.lifecycleHook);
        binder.feedbackHost.run();
        binder.updateChecker.run();
        if (bundle == null) {
            binder.lazyToast.getValue();
            importOfflineConfig(getIntent());
        }
    }

    private void importOfflineConfig(Intent intent) {
        String payload = G0(intent);
        if (payload != null) {
            M0().setPendingImport(payload);
            new ConfigImportDialogFragment().show(getSupportFragmentManager(), "config_import");
        }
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
