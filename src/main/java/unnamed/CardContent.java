package unnamed;

import java.util.Collections;
import java.util.List;

/** The endpoints of the selected config, as the main card counts them. */
public final class CardContent {
    public final List items;

    public CardContent(List items) {
        this.items = items == null ? Collections.emptyList() : items;
    }

    public CardContent() {
        this(null);
    }
}
