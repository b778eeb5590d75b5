package unnamed;

/**
 * Replacement for an obfuscated copy of the injection Provider interface (javax.inject.Provider /
 * Dagger's Provider, not served): get supplies an instance.
 */
public interface x52 {
    Object get();
}
