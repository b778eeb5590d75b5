/*
 * A fixed, read-only list over an array of enum constants, serving as Kotlin's EnumEntries.
 * Lookups rely on the array being in ordinal order. contains, indexOf and lastIndexOf read only
 * the slot at the element's ordinal and accept only that same constant, so each lookup costs one
 * array access.
 */
package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;

public final class EnumList extends AbstractList implements EnumEntries, RandomAccess, Serializable {
    public final Enum[] values;

    public EnumList(Enum[] values) {
        super();
        this.values = values;
    }

    @Override
    public final int getSize() {
        return this.values.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Enum) {
            Enum element = (Enum) obj;
            Enum[] enumArr = this.values;
            // getOrNull gives null for an ordinal past the array's end, so a constant of another
            // enum fails the identity test. Example: with values {A, B}, contains(B) checks
            // values[1] == B.
            if (ArraysKt.getOrNull(enumArr, element.ordinal()) == element) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object get(int index) {
        Enum[] enumArr = this.values;
        int length = enumArr.length;
        if (index >= 0 && index < length) {
            return enumArr[index];
        }
        throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        int iOrdinal = element.ordinal();
        if (ArraysKt.getOrNull(this.values, iOrdinal) == element) {
            return iOrdinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        int iOrdinal = element.ordinal();
        // A constant sits at most once, at its ordinal, so the last index equals the first.
        if (ArraysKt.getOrNull(this.values, iOrdinal) == element) {
            return iOrdinal;
        }
        return -1;
    }
}
