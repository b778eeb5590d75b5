package unnamed;

import java.io.File;
import java.io.FileNotFoundException;

/** Opens a file as a stream of the type {@link #getStreamType} names. */
public interface Streamer {
    Object openFileStream(File file) throws FileNotFoundException;

    Class getStreamType();
}
