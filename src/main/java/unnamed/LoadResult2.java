/*
 * Immutable pair of loaded data and a flag telling whether a refresh happened, with value-based
 * equality, hashing and a readable string form.
 */
package unnamed;

public final class LoadResult2 {

    public final Object data;

    public final boolean didRefresh;

    public LoadResult2(Object data, boolean didRefresh) {
        this.data = data;
        this.didRefresh = didRefresh;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadResult2)) {
            return false;
        }
        LoadResult2 result = (LoadResult2) other;
        // Data is compared null-safely, so two results that both hold null data and have the same
        // flag are equal.
        return ClientUtils.areEqualNullSafe(this.data, result.data) && this.didRefresh == result.didRefresh;
    }

    public int hashCode() {
        Object value = this.data;
        // Null data hashes as 0, so (null, true) gives 0 * 31 + Boolean.hashCode(true), which
        // keeps hashing consistent with equals.
        int result = value == null ? 0 : value.hashCode();
        return (result * 31) + Boolean.hashCode(this.didRefresh);
    }

    public String toString() {
        return "LoadResult(data=" + this.data + ", didRefresh=" + this.didRefresh + ")";
    }
}
