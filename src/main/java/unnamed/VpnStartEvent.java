package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

/**
 * Ties the main screen's models to the activity's lifecycle (kind 13): when it is created the
 * config model loads the cached configs and the selected one; while it is started the VPN model
 * listens to the VPN service's messages.
 */
public final class VpnStartEvent implements DefaultLifecycleObserver {
    public final Function0 loadCachedBundle;
    public final Function0 loadSelectedConfig;
    public final Function0 startMessageListener;
    public final Function0 stopMessageListener;
    public final int kind;

    public VpnStartEvent(Function0 loadCachedBundle, Function0 loadSelectedConfig, Function0 startMessageListener, Function0 stopMessageListener, int kind) {
        this.loadCachedBundle = loadCachedBundle;
        this.loadSelectedConfig = loadSelectedConfig;
        this.startMessageListener = startMessageListener;
        this.stopMessageListener = stopMessageListener;
        this.kind = kind;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        loadCachedBundle.invoke();
        loadSelectedConfig.invoke();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        startMessageListener.invoke();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        stopMessageListener.invoke();
    }
}
