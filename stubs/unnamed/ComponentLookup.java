package unnamed;

/**
 * Stand-in for Firebase's ComponentContainer as the code uses it: the component registered for a
 * qualified type.
 */
public interface ComponentLookup {
    Object get(QualifiedType type);
}
