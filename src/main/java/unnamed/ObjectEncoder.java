package unnamed;

import java.io.IOException;

/** Writes the fields of a value through the given ValueWriter context. */
public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
