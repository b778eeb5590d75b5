package unnamed;

/** The engine that PjEngineProvider makes once and hands out; no caller uses a member of it. */
public final class PjEngine {
}
