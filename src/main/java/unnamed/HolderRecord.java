package unnamed;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder's pre/post layout infos; flags bit 1 is disappeared, 4 PRE, 8 POST. Records are
 * pooled: obtain takes one from POOL, and callers clear and release it when no bit is left.
 */
public final class HolderRecord {
    public static final Pools.SimplePool<HolderRecord> POOL = new Pools.SimplePool<>(20);
    public int flags;
    public RecyclerView.ItemAnimator.ItemHolderInfo preInfo;
    public RecyclerView.ItemAnimator.ItemHolderInfo postInfo;

    public static HolderRecord obtain() {
        HolderRecord record = POOL.acquire();
        return record != null ? record : new HolderRecord();
    }
}
