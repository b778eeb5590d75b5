/*
 * Wraps a plain Object array as a fixed-size immutable collection whose elements start at index 0
 * and run for the stated length. The array is stored as given, so only its first length slots
 * count, and a shared EMPTY instance stands for no elements.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectArray extends ImmutableCollection {
  public static final ImmutableObjectArray EMPTY;
  public final transient Object[] elements;
  public final transient int length;

  static {
    ImmutableObjectArray immutableObjectArray = new ImmutableObjectArray(0, new Object[0]);
    EMPTY = immutableObjectArray;
  }

  /**
   * The array may be longer than length; only the first length slots are read.
   */
  public ImmutableObjectArray(int length, Object[] elements) {
    this.elements = elements;
    this.length = length;
  }

  @Override
  public final Object get(int i) {
    // The index is checked against length rather than the array size, so slots past length cannot
    // be read.
    Objects.checkIndex(i, this.length);
    Object obj = this.elements[i];
    // A null slot within range throws NullPointerException instead of being returned.
    Objects.requireNonNull(obj);
    return obj;
  }

  @Override // unnamed.ImmutableCollection
  public final Object[] getElements() {
    return this.elements;
  }

  @Override // unnamed.ImmutableCollection
  public final int getLength() {
    return this.length;
  }

  @Override // unnamed.ImmutableCollection
  public final int getOffset() {
    return 0;
  }

  @Override
  public final int size() {
    return this.length;
  }

  @Override // unnamed.ImmutableCollection
  public final int copyInto(Object[] objArr) {
    Object[] objArr2 = this.elements;
    int i = this.length;
    System.arraycopy(objArr2, 0, objArr, 0, i);
    return i;
  }
}
