package unnamed;

import androidx.work.Clock;

/**
 * The system's wall clock, as ViewStyler.createClock gives it while no other clock is installed;
 * {@link #instance} is the clock installed in its place.
 */
public final class PrimaryClock implements Clock {
    /** The clock installed in place of the system's; null while none is. */
    public static volatile Clock instance;

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
