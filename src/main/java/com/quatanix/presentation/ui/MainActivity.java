package com.quatanix.presentation.ui;

import android.content.Intent;
import android.os.Bundle;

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
import unnamed.Lazy;
import unnamed.LocaleManager;
import unnamed.MainScreenBinder;
import unnamed.ItemOwner;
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
public final class MainActivity extends ItemOwner {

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

    private final native EventBus H0();

    private final native AppConfigStore I0();

    private final native Diagnostics J0();

    private final native ProfileStore K0();

    private final native RouteTable L0();

    private final native SessionController M0();

    private final native CrashGuardian N0();

    private final native CertificateStore O0();

    private final native KeyManager P0();

    private final native VpnViewModel Q0();

    private final native RunnableTask R0();

    private final native OverlayController S0();

    private final native MainScreenBinder T0();

    private final native BillingManager U0();

    private final native AnalyticsTracker V0();

    private final native LocaleManager W0();

    private final native PermissionManager X0();

    private final native Preferences Y0();

    private static final native VpnStarter a1(MainActivity activity);

    private static final native OverlayController b1(MainActivity activity);

    private final native String G0(Intent intent);

    public final native void Z0(Bundle bundle);

    @Override
    public native void onCreate(Bundle bundle);

    @Override
    public native void onResume();

    @Override
    public native void onPause();

    @Override
    public native void onWindowFocusChanged(boolean hasFocus);

    @Override
    public native void onNewIntent(Intent intent);

    @Override
    public native void onDestroy();
}
