/*
 * Resets its IndexedArray buffer to size zero when it holds no elements; otherwise it reads the
 * first value and calls Fail.raise.
 */
package unnamed;

public class BufferClearer extends v43 {
    public static final ModelFactory DEFAULT_INSTANCE = new ModelFactory(1);
    public final IndexedArray buffer = new IndexedArray();

    @Override
    public final void b() {
        IndexedArray indexedArray = this.buffer;
        int count = indexedArray.size;
        if (count <= 0) {
            Object[] values = indexedArray.values;
            // Since count is zero or less here, this loop clears no slots.
            for (int i = 0; i < count; i++) {
                values[i] = null;
            }
            indexedArray.size = 0;
            return;
        }
        indexedArray.valueAt(0).getClass();
        Fail.raise();
    }
}
