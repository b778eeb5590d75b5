package unnamed;

import java.util.List;

/** A sequence of airplane mode steps to carry out in order. */
public final class AirplaneModeEvent {
    public final List items;

    public AirplaneModeEvent(List items) {
        this.items = items;
    }
}
