package unnamed;

/** Makes the shared empty LazyHolder that LazyHolder.getInstance() keeps; only the lite one exists here. */
public final class LazyHolderFactory {
    public static LazyHolder createInstance() {
        return LazyHolder.DEFAULT;
    }
}
