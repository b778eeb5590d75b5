package unnamed;

/**
 * Replacement for kotlinx's internal ThreadLocalEventLoop (no public name to point at): a holds
 * each thread's event loop, a() makes it on first use.
 */
public final class pu2 {
    public static final ThreadLocal a = new ThreadLocal();

    private pu2() {
    }

    public static dq0 a() {
        dq0 loop = (dq0) a.get();
        if (loop == null) {
            loop = new dq0();
            a.set(loop);
        }
        return loop;
    }
}
