/*
 * Wraps one object behind ay1 and x52: e() and get() both return it and f() ignores its argument,
 * so the final field never changes after construction.
 */
package unnamed;

public final class ObjectHolder implements ay1, x52 {
    public final Object object;

    /**
     * A null argument goes to ErrorThrower.failNull, and null is returned if that call comes back.
     */
    public static ObjectHolder of(Object object) {
        if (object != null) {
            return new ObjectHolder(object);
        } else {
            ErrorThrower.failNull("instance cannot be null");
            return null;
        }
    }

    public ObjectHolder(LazyExecutor object) {
        ff2.m(object, "object");
        this.object = object;
    }

    @Override
    public Object e() {
        return object;
    }

    @Override
    public void f(Object object) { }

    @Override
    public Object get() {
        return object;
    }

    public ObjectHolder(Object object) {
        this.object = object;
    }
}
