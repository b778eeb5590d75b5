package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Texts of an SSH disconnect that the user or the app asked for: when the disconnect text holds
 * one of them, the session's drop callback does not run. None are given, so every drop is
 * reported.
 */
public final class SessionMessages {
    public static final List<String> EXPECTED_DISCONNECTS = Collections.emptyList();

    private SessionMessages() {
    }
}
