/*
 * Five distinct SingletonType instances, created once at class initialization; the final class
 * adds nothing to AppUtils2.
 */
package unnamed;

public final class SingletonType extends AppUtils2 {
   public static final SingletonType FIRST = new SingletonType();
   public static final SingletonType SECOND = new SingletonType();
   public static final SingletonType THIRD = new SingletonType();
   public static final SingletonType FOURTH = new SingletonType();
   public static final SingletonType FIFTH = new SingletonType();
}
