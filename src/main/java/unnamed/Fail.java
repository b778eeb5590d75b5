package unnamed;

/** Failure for an iterator asked for an element past its end. */
public final class Fail {
    public static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }
}
