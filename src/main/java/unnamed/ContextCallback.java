package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.jvm.functions.Function0;

/**
 * A network callback; kind 3 is the main screen's: each change of the default network runs the
 * holder's handler on the activity's main thread.
 */
public final class ContextCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object owner;

    public ContextCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAvailable(Network network) {
        changed();
    }

    @Override
    public void onLost(Network network) {
        changed();
    }

    private void changed() {
        final MainActivityHolder holder = (MainActivityHolder) this.owner;
        holder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holder.handler.invoke();
            }
        });
    }
}
