package unnamed;

/** Replacement for an obfuscated copy of kotlinx-serialization's Json: the JSON format, with its settings (only the defaults are used). */
public class vd1 {
}
