package unnamed;

/** Replacement for an obfuscated copy of kotlinx-serialization's WriteMode: how a JSON encoder writes a structure (object, list, map, polymorphic object). */
public enum xa3 {
    OBJ,
    LIST,
    MAP,
    POLY_OBJ
}
