package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Compares the old and new config list off the main thread (rows are the same row when their
 * keys match, unchanged when equal), then commits the new list on the main thread if no newer
 * list was submitted meanwhile.
 */
public final class DiffTask implements Runnable {
    public final ListDiffer differ;
    public final ListBuilder oldList;
    public final ListBuilder newList;
    public final int generation;
    public final Runnable callback;

    public DiffTask(ListDiffer differ, ListBuilder oldList, ListBuilder newList, int generation, Runnable callback) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                Object oldItem = oldList.get(oldItemPosition);
                Object newItem = newList.get(newItemPosition);
                return oldItem.getClass() == newItem.getClass()
                        && CodecUtils.encodeKey((ListItem) oldItem) == CodecUtils.encodeKey((ListItem) newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
            }
        });
        ListDiffer.mainThreadExecutor.execute(() -> {
            if (differ.maxScheduledGeneration == generation) {
                differ.latchList(newList, result, callback);
            }
        });
    }
}
