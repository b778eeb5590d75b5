package unnamed;

import android.content.Context;
import android.content.Intent;

import com.core.hotspot.service.HotSpotService;

/** The hotspot sharing that the page starts and stops (HotSpotService, a local proxy on a port). */
public final class HotSpotController {
    public final Context context;
    /** The port the sharing's proxy is started on (HotSpotService's default until set). */
    public int port = 8578;
    /** The sharing's state as the page reads it (ScriptBridge). */
    public final State state = new State();

    public HotSpotController(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Starts the sharing's proxy on the port. */
    public final void start(Context from, int port) {
        this.port = port;
        Intent intent = new Intent(from, HotSpotService.class)
                .setAction(HotSpotService.HOTSPOT_START_SERVICE)
                .putExtra(HotSpotService.PROXY_SERVER_PORT_KEY, port);
        from.startService(intent);
    }

    /** Whether the sharing's proxy runs now. */
    public final boolean isRunning() {
        return HotSpotStatus.isEnabled();
    }

    /** Stops the sharing (the service stops its proxy as it ends). */
    public final void stop() {
        context.stopService(new Intent(context, HotSpotService.class));
    }

    /** Reads the sharing's state. */
    public final class State {
        /** Whether the sharing runs now, and the port it was last started on. */
        public SessionSnapshot snapshot() {
            return new SessionSnapshot(isRunning(), port);
        }
    }
}
