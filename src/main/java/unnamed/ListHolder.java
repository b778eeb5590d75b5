package unnamed;

import java.util.ArrayList;

/**
 * A growing list of strings: the names and values of headers being built (a copy of a header
 * list's), or the codes of the closed attempts of a retrying call.
 */
public final class ListHolder {
    public final ArrayList items = new ArrayList<>();

    public ListHolder() {
    }

    public ListHolder(HeaderList headers) {
        items.addAll(java.util.Arrays.asList(headers.namesAndValues));
    }
}
