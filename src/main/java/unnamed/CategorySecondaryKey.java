package unnamed;

/** Second sort key of a Category in the config list, among equal sort orders: its title. */
public final class CategorySecondaryKey implements ActionFunction {
    public static final CategorySecondaryKey INSTANCE = new CategorySecondaryKey();

    @Override
    public final Object invoke(Object item) {
        return ((Category) item).getTitle();
    }
}
