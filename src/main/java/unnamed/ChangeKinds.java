package unnamed;

/** The kinds of change between two log lists, numbered from 1 (unchanged) to 5 (any other change); ordinalOf gives the 0-based index. */
public final class ChangeKinds {

    private ChangeKinds() {
    }

    public static int ordinalOf(int kind) {
        return kind - 1;
    }
}
