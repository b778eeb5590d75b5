package unnamed;

/** A list read by index, as {@link IndexedIterator} walks it. */
public interface ItemList {
    int size();

    Object item(int index);
}
