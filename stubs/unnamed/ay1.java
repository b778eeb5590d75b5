package unnamed;

/**
 * Replacement for an obfuscated copy of an injection holder interface (Dagger, not served): e gives
 * the value held, f is told of a value to hold.
 */
public interface ay1 {
    Object e();

    void f(Object value);
}
