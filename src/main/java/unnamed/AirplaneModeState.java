package unnamed;

import java.util.ArrayList;

/**
 * The airplane mode steps still to carry out (items, in order). requestFor gives the step to take
 * now that airplane mode is on or off: steps already reached are dropped, and null means none is
 * left.
 */
public final class AirplaneModeState {
    public final int kind;

    public final ArrayList items = new StateList<>();

    public AirplaneModeState(int kind) {
        this.kind = kind;
    }

    public synchronized AirplaneModeRequest requestFor(boolean airplaneModeOn) {
        while (!items.isEmpty()) {
            AirplaneModeRequest next = (AirplaneModeRequest) items.get(0);
            if (next.state != airplaneModeOn) {
                return next;
            }
            items.remove(0);
        }
        return null;
    }
}
