package unnamed;

/** An array read by index, as {@link IndexedIterator} walks it. */
public interface ItemArray {
    int size();

    Object item(int index);
}
