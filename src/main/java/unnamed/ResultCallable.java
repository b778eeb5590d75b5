package unnamed;

/** Work that gives a result, or fails with an exception. */
public interface ResultCallable {
    Object compute() throws Exception;
}
