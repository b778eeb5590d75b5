package unnamed;

/** A step of a stream: turns a value, with its position in the stream, into the value passed on. */
public interface Transform2 {
    Object apply(Object value, int index);
}
