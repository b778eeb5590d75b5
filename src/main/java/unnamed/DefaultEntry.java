package unnamed;

/** The one shared default value that value providers (CompositeAdapter, ResourceHelper kind 22) hand out. */
public final class DefaultEntry {
    public static final DefaultEntry INSTANCE = new DefaultEntry();

    private DefaultEntry() {
    }
}
