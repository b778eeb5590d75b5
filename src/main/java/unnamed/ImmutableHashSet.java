/*
 * Immutable set that keeps its elements in a dense array plus a separate open-addressing hash
 * table. Copying, iteration and the list view read the first count elements, while contains probes
 * the table. The hash code is not computed here; it is stored as given to the constructor.
 */
package unnamed;

public final class ImmutableHashSet extends ImmutableSetBase
{
  public static final Object[] EMPTY_ARRAY = new Object[0];
  /**
   * Shared empty instance with count 0, mask 0 and empty arrays, so contains returns false before
   * any probing.
   */
  public static final ImmutableHashSet EMPTY_SET = new ImmutableHashSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
  public final transient Object[] elements;
  public final transient int hashCodeValue;
  public final transient Object[] table;
  /**
   * Mask applied to each probe position. Lookups stay inside the table only if every masked value
   * is below table.length, as with mask = length - 1 on a power-of-two table.
   */
  public final transient int mask;
  public final transient int count;

  public ImmutableHashSet(int hashCodeValue, int mask, int count, Object[] elements, Object[] table)
  {
    this.elements = elements;
    this.hashCodeValue = hashCodeValue;
    this.table = table;
    this.mask = mask;
    this.count = count;
  }

  @Override
  public final int copyIntoArray(Object[] destination) {
    Object[] source = this.elements;
    int i = this.count;
    System.arraycopy(source, 0, destination, 0, i);
    return i;
  }

  @Override
  public final boolean contains(Object target) {
    Object[] slots;
    Object candidate;
    int i;
    // Open-addressing lookup: probe linearly until an empty slot or a match.
    if ((target != null) && ((slots = this.table).length != 0)) {
      i = CodecUtils.mixHash(target.hashCode());
      while (true) {
        // Masking each step wraps the probe back to the start. Because a miss only ends at a null
        // slot, the table must keep at least one empty slot.
        i &= this.mask;
        candidate = slots[i];
        if (candidate == null)
          return false;
        if (candidate.equals(target))
          break;
        i++;
      }
      return true;
    }
    return false;
  }

  @Override
  public final Object[] internalArray() {
    return this.elements;
  }

  @Override
  public final int getEndOffset() {
    return this.count;
  }

  @Override
  public final int getStartOffset() {
    return 0;
  }

  @Override
  public final boolean isPartial() {
    return false;
  }

  @Override
  public final ReadOnlyIterator elementIterator() {
    return asList().listIterator(0);
  }

  @Override
  public final int hashCode() {
    return this.hashCodeValue;
  }

  @Override
  public final ImmutableSequence createAsList() {
    Object[] source = this.elements;
    int i = this.count;
    ImmutableSequence list = ImmutableSequence.asImmutableList(i, source);
    return list;
  }

  @Override
  public final int size() {
    return this.count;
  }
}
