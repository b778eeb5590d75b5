package unnamed;

import java.util.concurrent.Callable;

/** Replacement for an obfuscated copy of a Play services task wrapper: the work that is to run once the user has unlocked the device. */
public final class wl2 implements Callable {
    public final Callable callable;

    public wl2(Callable callable) {
        this.callable = callable;
    }

    @Override
    public Object call() throws Exception {
        return callable.call();
    }
}
