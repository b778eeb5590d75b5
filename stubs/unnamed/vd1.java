package unnamed;

/** Replacement for an obfuscated copy of kotlinx-serialization's Json: the JSON format, with its settings (only the defaults are used). */
public class vd1 {
    /** Maps whose keys are neither primitive nor enum are written as [key1, value1, ...] lists. */
    public boolean allowStructuredMapKeys;
}
