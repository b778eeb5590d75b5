package unnamed;

/** First sort key of a Category in the config list: its sort order. */
public final class CategoryPrimaryKey implements ActionFunction {
    public static final CategoryPrimaryKey INSTANCE = new CategoryPrimaryKey();

    @Override
    public final Object invoke(Object item) {
        return ((Category) item).getSorter();
    }
}
