package unnamed;

import java.io.File;

/**
 * Stand-in for the function that gives a DataStore its file.
 */
public interface FileSupplier {
    File getFile();
}
