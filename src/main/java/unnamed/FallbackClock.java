package unnamed;

import androidx.work.Clock;

/** A clock that tells the time of the installed {@link PrimaryClock#instance}, or the system's once none is installed. */
public final class FallbackClock implements Clock {
    public final int kind;

    public FallbackClock(int kind) {
        this.kind = kind;
    }

    @Override
    public long currentTimeMillis() {
        Clock installed = PrimaryClock.instance;
        return installed != null ? installed.currentTimeMillis() : System.currentTimeMillis();
    }
}
