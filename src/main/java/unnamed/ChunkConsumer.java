package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Takes the next length bytes of an input (and closes it). */
public interface ChunkConsumer {
    void readFully(InputStream input, int length) throws IOException;
}
