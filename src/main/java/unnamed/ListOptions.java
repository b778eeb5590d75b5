package unnamed;

/** Options an UnwrappingList is made with; the list keeps none of them. */
public final class ListOptions {
}
