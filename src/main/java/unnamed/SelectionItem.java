package unnamed;

import java.util.Objects;
import java.util.regex.Pattern;

/**
 * A shared, changeable value (a status, a flag, a set of subscribers, a pattern), with the
 * subscription and the pending handle that belong to it.
 */
public final class SelectionItem {
    public volatile Object value;

    public Object subscription;

    public Object handle;

    /** When the shown state began (elapsed realtime, ms). */
    public long startedAt;

    public SelectionItem(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /** Whether the text matches the value as a whole: as a pattern if it is one, else as equal text. */
    public boolean matches(String text) {
        Object current = value;
        if (text == null) {
            return current == null;
        }
        if (current instanceof kotlin.text.Regex) {
            return ((kotlin.text.Regex) current).matches(text);
        }
        if (current instanceof Pattern) {
            return ((Pattern) current).matcher(text).matches();
        }
        return Objects.equals(String.valueOf(current), text);
    }
}
