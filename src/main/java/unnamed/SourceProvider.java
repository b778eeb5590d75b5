/*
 * Supplies a Lifecycle for callers that observe it.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface SourceProvider {
   Lifecycle getSource();
}
