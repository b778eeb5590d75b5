package unnamed;

/**
 * Compares a child's start/end with the parent's start/end. flags holds 3-bit groups (1 greater,
 * 2 equal, 4 less): bits 0-2 child start vs parent start, 4-6 child start vs parent end, 8-10 child
 * end vs parent start, 12-14 child end vs parent end. A group with bits set must contain the actual
 * comparison; an empty group is not checked.
 */
public final class BoundFlags {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    private static int compare(int x, int y) {
        return x > y ? 1 : x == y ? 2 : 4;
    }

    public boolean boundsMatch() {
        return matches(0, childStart, parentStart) && matches(4, childStart, parentEnd)
                && matches(8, childEnd, parentStart) && matches(12, childEnd, parentEnd);
    }

    private boolean matches(int shift, int child, int parent) {
        return (flags & (7 << shift)) == 0 || (flags & (compare(child, parent) << shift)) != 0;
    }
}
