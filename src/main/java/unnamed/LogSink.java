/*
 * Log writer that also keeps the lines added to it, which can be listed and cleared.
 */
package unnamed;

import java.util.List;

public interface LogSink extends LogWriter {

   List getItems();

   void clear();

   void add(LogLine line);
}
