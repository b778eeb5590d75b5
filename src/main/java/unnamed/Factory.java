package unnamed;

/** Makes a new object each time it is asked (see {@link ValueProvider#get}). */
public interface Factory {
}
