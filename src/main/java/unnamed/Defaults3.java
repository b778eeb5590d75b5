/*
 * Exposes an int constant DEFAULT_VALUE, which is zero once the class initializes.
 */
package unnamed;

public abstract class Defaults3 {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        System.currentTimeMillis();
    }
}
