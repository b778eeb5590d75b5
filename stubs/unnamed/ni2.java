package unnamed;

/**
 * Replacement for an obfuscated copy of kotlinx-serialization's SerialDescriptor, with the members its JSON encoder uses: f is the kind, a whether it is
 * an inline class (a wrapper of one element), j the descriptor of an element, b the serial name.
 */
public interface ni2 {
    qz2 f();

    boolean a();

    ni2 j(int index);

    String b();
}
