package unnamed;

/** Kotlin's buildList: a builder to add to, then the list it built. */
public final class ListBuilders {

    public static ListBuilder create() {
        return new ListBuilder();
    }

    public static ListBuilder build(ListBuilder builder) {
        return builder;
    }
}
