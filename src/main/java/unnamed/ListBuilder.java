package unnamed;

import java.util.ArrayList;

/** A list being built, then handed on as the list's new contents. */
public final class ListBuilder extends ArrayList<Object> {

    public int getSize() {
        return size();
    }
}
