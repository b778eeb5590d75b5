/*
 * Sets the constant ZERO to 0 and requests the class's loader when the class initializes.
 */
package unnamed;

public abstract class ClassLoaderAnchor {
    public static final int ZERO;

    static {
        ZERO = 0;
        ClassLoaderAnchor.class.getClassLoader();
    }
}
