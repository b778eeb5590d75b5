package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in: fails with an IOException whose message is the prefix followed by the file.
 */
public final class FileErrors {
    private FileErrors() {
    }

    public static void raise(File file, String prefix) throws IOException {
        throw new IOException(prefix + file);
    }
}
