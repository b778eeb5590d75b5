/*
 * Lazily creates one shared object per provider using double-checked locking. provideSingleton
 * fills the volatile instance under this object's lock the first time it is called. provide builds
 * through the parent only until instance is set.
 */
package unnamed;

public final class SingletonProvider2 extends SingleProviderBase {
    public volatile Object instance;

    public SingletonProvider2(ProviderFactory factory) {
        super(factory);
    }

    @Override
    public final Object provide(CardState manager) throws AdNotLoadedException {
        // Before instance is set, each call builds a fresh object through SingleProviderBase.
        // After that, the cached object is returned.
        if (instance == null) {
            return super.provide(manager);
        }
        Object value = instance;
        if (value != null) {
            return value;
        }
        ErrorThrower.fail("Single instance created couldn't return value");
        return null;
    }

    @Override
    public final Object provideSingleton(CardState manager) throws AdNotLoadedException {
        if (instance == null) {
            synchronized (this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an object.
                if (instance == null) {
                    instance = provide(manager);
                }
            }
        }
        // Reading into a local makes the null check and the return see the same value of the
        // volatile field.
        Object value = instance;
        if (value != null) {
            return value;
        }
        ErrorThrower.fail("Single instance created couldn't return value");
        return null;
    }
}
