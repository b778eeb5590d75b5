/*
 * A list view whose behaviour is chosen by kind. For kind 0 it exposes the groups of the regex
 * matcher held by a MatcherResult. For any other kind it reads a backing List through an index
 * translated by ListIndexes.mapIndex. Size, element lookup and the search methods switch on kind,
 * while iteration switches separately.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.AbstractList;

public final class MatcherGroupView extends AbstractList {

    public MatcherGroupView(int kind, Object source) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int getSize() {
        switch (kind) {
            case 0:
                // Group 0 is the whole match, so a pattern with two capture groups yields a size
                // of 3.
                return ((MatcherResult) source).matcher.groupCount() + 1;
            default:
                return ((List) source).size();
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (kind) {
            case 0:
                // Elements of kind 0 are always strings, so any other type, null included, is
                // reported absent without scanning.
                if (!(obj instanceof String)) {
                    return false;
                }
                return super.contains((String) obj);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final Object get(int index) {
        switch (kind) {
            case 0:
                String group = ((MatcherResult) source).matcher.group(index);
                // A group that took no part in the match comes back as null and is shown as an
                // empty string.
                return group == null ? "" : group;
            default:
                return ((List) source).get(ListIndexes.mapIndex(this, index));
        }
    }

    @Override
    public int indexOf(Object obj) {
        switch (kind) {
            case 0:
                if (!(obj instanceof String)) {
                    return -1;
                }
                return super.indexOf((String) obj);
            default:
                return super.indexOf(obj);
        }
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 1:
                // Only kind 1 gets its own iterator; kind 0 and every other kind fall back to the
                // inherited one.
                return new ViewListIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public int lastIndexOf(Object obj) {
        switch (kind) {
            case 0:
                if (!(obj instanceof String)) {
                    return -1;
                }
                return super.lastIndexOf((String) obj);
            default:
                return super.lastIndexOf(obj);
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (kind) {
            case 1:
                return new ViewListIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public ListIterator listIterator(int index) {
        switch (kind) {
            case 1:
                return new ViewListIterator(this, index);
            default:
                return super.listIterator(index);
        }
    }

    /**
     * A value of 0 means source is a MatcherResult, and any other value casts source to List. A
     * mismatched pair therefore fails with a ClassCastException on first access.
     */
    public final int kind;
    public final Object source;
}
