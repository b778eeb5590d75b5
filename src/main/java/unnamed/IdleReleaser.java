/*
 * Once told the app has gone idle, clears each tracked request that is neither finished nor
 * queued, then cancels it, or parks it in the tracker's pending set when the tracker's flag is
 * set. The whole pass runs while holding the shared lock object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class IdleReleaser implements ChangeListener {
    public final RequestTracker state;
    public final ImageRequest lock;

    public IdleReleaser(ImageRequest lock, RequestTracker state) {
        this.lock = lock;
        this.state = state;
    }

    @Override
    public final void releaseIdle(boolean idle) {
        if (!idle) {
            return;
        }
        synchronized (this.lock) {
            RequestTracker tracker = this.state;
            // The loop walks a copy of the item set, so moving requests into pending cannot
            // disturb the iteration.
            ArrayList requests = HashIndex.toArrayList((Set) tracker.items);
            int size = requests.size();
            int index = 0;
            while (index < size) {
                Object element = requests.get(index);
                index++;
                TaskHandle request = (TaskHandle) element;
                if (!request.isFinished() && !request.isQueued()) {
                    request.clear();
                    if (!tracker.flag) {
                        request.cancel();
                        continue;
                    }
                    ((HashSet) tracker.pending).add(request);
                }
            }
        }
    }
}
