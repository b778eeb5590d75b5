package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class CloseUtils {
    /** Lets resource go on event, the end of the session that held it. */
    public static void release(SessionResource resource, SessionEvent event) {
        resource.release(event);
    }

    /** Adds observer to owner's lifecycle. */
    public static void register(LifecycleOwner owner, LifecycleObserver observer) {
        owner.getLifecycle().addObserver(observer);
    }

    /** Hands each {@link Attributes} of the appearance store to fn while owner is started, until it is destroyed. */
    public static void observeConfigStore(LifecycleOwner owner, Function1<Object, ?> fn) {
        AppConfig.store.observe(owner, fn::invoke);
    }

    /** Hands each snapshot of the appearance store to fn while owner is started, as {@link #observeConfigStore} does. */
    public static void observe(LifecycleOwner owner, Function1<Object, ?> fn) {
        observeConfigStore(owner, fn);
    }

    /** Hands the app's current texts ({@link Strings#current()}) to fn, for a screen to fill in its labels. */
    public static void observeStrings(LifecycleOwner owner, Function1<Object, ?> fn) {
        fn.invoke(Strings.current());
    }

    /** Closes the holder's dialog when the event is a finished one; any other dismiss event is ignored. */
    public static void bindDismiss(ImportKeyHolder holder, DismissEvent event) {
        if (event.finished) {
            holder.dialog.dismiss();
        }
    }

    /** The name=value pairs of a raw URI query, each URL-decoded; empty for a null or blank query. */
    public static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> result = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.trim().isEmpty()) {
            return result;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(decode(name), decode(value));
        }
        return result;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
