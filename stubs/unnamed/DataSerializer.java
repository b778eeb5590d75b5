package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stand-in for DataStore's Serializer in the blocking form the code uses: the value of an empty
 * store, and reading and writing the stored value.
 */
public interface DataSerializer {
    Object getDefaultValue();

    Object readFrom(FileInputStream input);

    void writeTo(Object value, WriteStream output) throws IOException;
}
