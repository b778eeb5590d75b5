package unnamed;

/** The engine object that PkEngineProvider makes once and shares. */
public final class PkEngine {
}
