/*
 * Holds a lifecycle owner and a mutable list of items, and contains no logic.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;

public final class WorkQueue {
    public final LifecycleOwner scheduler;
    public final ArrayList items;

    public WorkQueue(LifecycleOwner lifecycleOwner) {
        this.scheduler = lifecycleOwner;
        this.items = new ArrayList();
    }
}
