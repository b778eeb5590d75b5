/*
 * Builds a deduplicated view over two metadata buffers. The constructor scans entries in order,
 * keeps the first of each distinct entry in the index array and folds later repeats into that
 * slot. visitEntries then walks the index, reading plain values at once and wrapping packed ones
 * in LazyValue. getEntry maps a combined position onto the base buffer first and the extra buffer
 * after it, and both the scan and the visit use it.
 */
package unnamed;

import java.util.Set;

public final class MetadataTable extends AbstractEntryIndex {

    public final MetadataBuffer extraMetadata;
    /**
     * Each slot holds an entry position in its low five bits; for a packed entry, bit (i + 4) is
     * also set for every later position i that repeats it.
     */
    public final int[] index;
    public final MetadataBuffer baseMetadata;
    public final int size;

    public MetadataTable(MetadataBuffer baseMetadata, MetadataBuffer extraMetadata) {
        super();
        boolean sizeOk;
        this.baseMetadata = baseMetadata;
        this.extraMetadata = extraMetadata;
        int size = extraMetadata.size();
        // The cap of 28 keeps positions within five bits and keeps the highest flag, 1 << (27 +
        // 4), inside an int.
        if (size > 28) {
            sizeOk = false;
        } else {
            sizeOk = true;
        }
        if (!sizeOk) {
            Preconditions.throwIllegalArgument("metadata size too large");
            throw null;
        }
        this.index = new int[size];
        long accumulated = 0;
        int count = 0;
        for (int index = 0; index < size; index++) {
            MetadataEntry entry = getEntry(index);
            long updated = entry.mask | accumulated;
            // Only an entry whose mask bits were all seen before can repeat an earlier one
            int match = updated == accumulated ? oneOrNoneMatch(entry, count) : -1;
            if (match != -1) {
                int value = this.index[match];
                // Example: if position 2 repeats position 0 and is packed, slot 0 becomes 0 | 1 <<
                // 6 = 64, whose low bits still give 0; an unpacked repeat instead replaces the
                // slot with the later position.
                this.index[match] = entry.packed ? value | 1 << (index + 4) : index;
            } else {
                this.index[count] = index;
                count++;
            }
            accumulated = updated;
        }
        this.size = count;
    }

    private int oneOrNoneMatch(MetadataEntry entry, int end) {
        for (int compareIndex = 0; compareIndex < end; compareIndex++) {
            // Stored slots are masked with 0x1F to recover the position, so flag bits from packed
            // repeats don't disturb the lookup.
            MetadataEntry entry2 = getEntry(this.index[compareIndex] & 0x1F);
            if (entry.equals(entry2)) {
                return compareIndex;
            }
        }
        return -1;
    }

    public final MetadataEntry getEntry(int index) {
        int size = this.baseMetadata.size();
        if (index >= size) {
            return this.extraMetadata.getEntry(index - size);
        }
        return this.baseMetadata.getEntry(index);
    }

    @Override
    public final void visitEntries(EntryVisitor visitor, VisitContext context) {
        for (int i = 0; i < this.size; i++) {
            int value = this.index[i];
            MetadataEntry key = getEntry(value & 0x1F);
            if (!key.packed) {
                // An unpacked slot holds only a position, so it splits directly into a buffer and
                // an offset within that buffer.
                MetadataBuffer meta = (value < this.baseMetadata.size()) ? this.baseMetadata : this.extraMetadata;
                int index = (value < this.baseMetadata.size()) ? value : value - this.baseMetadata.size();
                Object result = meta.readValue(index);
                visitor.onValue(key, key.type.cast(result), context);
                continue;
            }
            visitor.onLazy(key, new LazyValue(this, key, value), context);
        }
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public Set entries() {
        return new AbstractSetView(3, this);
    }
}
