package unnamed;

/** The owner of an {@link ItemCollection}. */
public interface ItemOwner {
}
