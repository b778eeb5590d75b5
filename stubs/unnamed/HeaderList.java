package unnamed;

/**
 * Stand-in for OkHttp's Headers, whose constructor and namesAndValues are internal: a header
 * block as names and values in turn (name 0, value 0, name 1, ...).
 */
public final class HeaderList {
    public final String[] namesAndValues;

    public HeaderList(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public int size() {
        return namesAndValues.length / 2;
    }
}
