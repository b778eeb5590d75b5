// Kotlin's Function0 as the shrinker renamed it (b() is invoke()); what LazyValueSupplier implements.
package unnamed;

/** A function of no arguments: b() works out and returns its value. */
public interface jz0 {
    Object b();
}
