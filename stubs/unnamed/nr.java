package unnamed;

/**
 * Replacement for an obfuscated copy of Kotlin's ClassReference (its class field is not public):
 * a Kotlin class, with the Java class it stands for in a.
 */
public final class nr {
    public final Class a;

    public nr(Class javaClass) {
        this.a = javaClass;
    }
}
