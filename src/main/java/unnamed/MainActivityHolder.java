package unnamed;

import android.app.Activity;
import android.net.ConnectivityManager;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The main screen's network watch: the activity, the task run when the network changes, the
 * connectivity manager (looked up on first use) and the callback registered with it while the
 * screen is resumed.
 */
public final class MainActivityHolder {
    public Activity activity;
    public Function0 handler;
    public Lazy lazyHandler;
    public ConnectivityManager.NetworkCallback lazyListener;
}
