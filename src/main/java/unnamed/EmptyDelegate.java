/*
 * A BaseDelegate with no content: count is zero, handle ignores every event, and keys returns an
 * empty immutable set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptyDelegate extends BaseDelegate {
    public EmptyDelegate() {
    }

    @Override
    public final int count() {
        return 0;
    }

    @Override
    public final void handle(DelegateHost host, DelegateEvent event) {
    }

    @Override
    public final Set keys() {
        return Collections.emptySet();
    }
}
