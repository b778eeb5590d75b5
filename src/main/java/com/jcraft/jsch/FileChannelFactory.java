/*
 * Opens a FileChannel for a file name; a missing file raises FileNotFoundException.
 */
package com.jcraft.jsch;

import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;

public interface FileChannelFactory {
  FileChannel open(final String filename) throws FileNotFoundException;
}
