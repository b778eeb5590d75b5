package unnamed;

import android.webkit.WebView;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

/**
 * Pushes each value of one of the view model's streams into the web page as an event, through
 * {@link MapUtil#emitEvent}. The kind says which stream it is, and so which listener and event
 * names the page sees (the "dt...Listener" function and the "Dt...Event" event, as for the
 * dashboard's fields).
 */
public final class ViewAction implements Function1 {
    /** The name part for each kind, by index; kind 3 is not used. */
    private static final String[] NAMES = {
            "SessionState", "DoneQueue", "VpnState", "", "SelectedConfig", "PendingQueue",
            "Logs", "ActiveQueue", "LastVpnError", "SpeedHistory", "StateLogs", "Events"
    };

    public final WebView webView;
    public final int kind;

    public ViewAction(WebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        String name = NAMES[this.kind];
        String text;
        if (value == null) {
            text = null;
        } else if (value instanceof Collection) {
            text = new JSONArray((Collection) value).toString();
        } else {
            text = value.toString();
        }
        MapUtil.emitEvent(this.webView, "dt" + name + "Listener", "Dt" + name + "Event", text);
        return Unit.INSTANCE;
    }
}
