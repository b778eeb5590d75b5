package unnamed;

/**
 * Lets callers obtain a Source without knowing who supplies it.
 */
public interface SourceProvider {
   Source getSource();
}
